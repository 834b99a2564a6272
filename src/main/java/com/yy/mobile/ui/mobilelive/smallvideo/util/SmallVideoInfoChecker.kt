/*
 * Validates a small video's info before it is used. A null object, a blank play URL or an author
 * uid of zero or below fails: the check reports a message through onFail and returns false. A
 * missing snapshot or description is only logged and still passes.
 */
package com.yy.mobile.ui.mobilelive.smallvideo.util

import com.yy.mobile.ui.mobilelive.smallvideo.bean.SmallVideoInfo
import com.yy.mobile.util.log.MLog

/**
 * 小视频信息检测
 *
 * @suppress
 */
object SmallVideoInfoChecker {
    const val TAG = "SmallVideoInfoChecker"

    fun checkInfo(videoInfo: SmallVideoInfo?, onOk: ((SmallVideoInfo) -> Unit)? = null,
                  onFail: ((String) -> Unit)? = null): Boolean {
        // Checks run in order and stop at the first failure, so onFail fires at most once and onOk
        // is then skipped.
        if (videoInfo == null) {
            onFail?.invoke("视频信息为空")
            return false
        }
        if (videoInfo.resUrl.isBlank()) {
            onFail?.invoke("视频播放地址为空")
            return false
        }
        if (videoInfo.anchorUid <= 0L) {
            onFail?.invoke("视频作者uid非法")
            return false
        }
        if (videoInfo.snapshot.isNullOrBlank()) {
            MLog.error(TAG, "smallVideo info has no snapshot!")
        }
        if (videoInfo.desc.isNullOrBlank()) {
            MLog.error(TAG, "smallVideo info has no desc!")
        }
        onOk?.invoke(videoInfo)
        return true
    }
}
