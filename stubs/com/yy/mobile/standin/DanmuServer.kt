// Stand-in for the invincible-danmu server (outside server): pushes tasks, accepts and answers each send.
package com.yy.mobile.standin

import com.yy.live.module.InvincibleDanmu.Task

object DanmuServer {
    interface Client {
        fun onTask(task: Task)
        fun onSendResult(result: Int, limit: Int)
    }

    var client: Client? = null
    var limit = 3
    val sent = mutableListOf<List<String>>()

    fun pushTask(task: Task) {
        client?.onTask(task)
    }

    fun send(text: String, thirdLevel: String, zt: String) {
        sent += listOf(text, thirdLevel, zt)
        client?.onSendResult(0, limit)
    }
}
