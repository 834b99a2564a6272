// Stand-in for the invincible-danmu server (outside server): pushes tasks, keeps each user's per-task send limit.
package com.yy.mobile.standin

import com.yy.live.module.InvincibleDanmu.Task

object DanmuServer {
    interface Client {
        fun onTask(task: Task)
        fun onSendResult(result: Int, limit: Int)
    }

    var client: Client? = null
    var limit = 3
    var task: Task? = null // the current task; null = none pushed
    val sent = mutableListOf<List<String>>()
    private val sentInTask = mutableMapOf<Long, Int>() // uid -> sends accepted in the current task

    fun pushTask(task: Task) {
        this.task = task
        sentInTask.clear()
        client?.onTask(task)
    }

    fun send(text: String, thirdLevel: String, zt: String) {
        val count = sentInTask[SignInServer.uid] ?: 0
        val result = when {
            task == null -> 1
            count >= limit -> 2
            else -> 0
        }
        if (result == 0) {
            sent += listOf(text, thirdLevel, zt)
            sentInTask[SignInServer.uid] = count + 1
        }
        client?.onSendResult(result, limit)
    }
}
