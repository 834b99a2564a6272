/*
 * Keeps danmu state for the live room. The implementation becomes the danmu server's client on
 * creation and opens when the server pushes a task, announcing that on the RxBus. It also relays
 * send results as events and keeps sent texts locally until they are cleared.
 */
package com.yymobile.core.invincibledanmu

import com.duowan.mobile.entlive.events.InvincibleDanmuSendResultEventArgs
import com.yy.live.module.InvincibleDanmu.Task
import com.yy.live.module.InvincibleDanmu.TaskProtocal
import com.yy.mobile.RxBus
import com.yy.mobile.standin.DanmuServer

interface IInvincibleDanmuCore {
    fun isOpenInvincibleDanmu(): Boolean
    fun updateLandscapeState(isLand: Boolean)
    fun sendDanmu(text: String, thirdLevel: String, zt: String)
    fun invincibleDanmuSwitch(isLand: Boolean)
    fun setCanSendDanmu(canSend: Int)
    fun clearDanmuItem()
}

class InvincibleDanmuStateEventArgs(@JvmField val isOpen: Boolean)

/** Client of the danmu server: a pushed task opens the danmu; sent texts are the queued items. */
class InvincibleDanmuCoreImpl : IInvincibleDanmuCore, DanmuServer.Client {
    private var open = false
    var land = false
    var canSend = 0
    val danmuItems = mutableListOf<String>()

    init {
        // Registered from init, so the server's callbacks reach whichever instance was created
        // last; CoreFactory creates one per interface.
        DanmuServer.client = this
    }

    override fun isOpenInvincibleDanmu() = open

    override fun updateLandscapeState(isLand: Boolean) {
        land = isLand
    }

    override fun sendDanmu(text: String, thirdLevel: String, zt: String) {
        // Recorded before sending, so the text is listed even if the server never reports a
        // result.
        danmuItems += text
        DanmuServer.send(text, thirdLevel, zt)
    }

    override fun invincibleDanmuSwitch(isLand: Boolean) {
        open = false
    }

    override fun setCanSendDanmu(canSend: Int) {
        this.canSend = canSend
    }

    override fun clearDanmuItem() = danmuItems.clear()

    override fun onTask(task: Task) {
        // The task is stored before open turns true and the event is posted, so subscribers
        // reacting to the event can already read it.
        TaskProtocal.task = task
        open = true
        RxBus.getDefault().post(InvincibleDanmuStateEventArgs(true))
    }

    override fun onSendResult(result: Int, limit: Int) {
        RxBus.getDefault().post(InvincibleDanmuSendResultEventArgs(result, limit))
    }
}
