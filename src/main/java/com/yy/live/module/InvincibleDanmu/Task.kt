/*
 * Holds the last pushed task's strings, keyed by screen and by video id. TaskProtocal's lookups
 * return an empty string when there is no task or no entry for the key.
 */
package com.yy.live.module.InvincibleDanmu

class Task(val thirdLevels: Map<Int, String>, val zts: Map<Int, String>) {
    companion object {
        const val SCREEN_ALL = 0
        const val SCREEN_LANDSCAPE = 1
        const val VIDEO_ID_PORT = 0
        const val VIDEO_ID_LAND = 1
    }
}

/** The task the danmu server pushed last. */
object TaskProtocal {
    @JvmStatic var task: Task? = null
    /**
     * For example, getTaskThirdLevel(SCREEN_LANDSCAPE) looks up key 1 in thirdLevels.
     */
    @JvmStatic fun getTaskThirdLevel(screen: Int) = task?.thirdLevels?.get(screen) ?: ""
    @JvmStatic fun getTaskZt(videoId: Int) = task?.zts?.get(videoId) ?: ""
}
