/*
 * ViewModel base that ties RxBus subscriptions for channel join and channel leave to its own
 * lifetime. Each register call adds one subscription, and onCleared disposes all of them.
 */
package com.yy.mobile.ui

import android.arch.lifecycle.ViewModel
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.util.RxUtils
import io.reactivex.disposables.CompositeDisposable

open class BaseLiveViewModule : ViewModel() {

    open val TAG: String = "BaseLiveViewModule"

    private val busDisposables = CompositeDisposable()

    /**
     * Each call adds another subscription, so calling it twice runs the action twice per join. The
     * action runs on the posting thread.
     */
    fun registerJoinChannelSuc(action: () -> Unit = RegisterJoinChannelSucAction) {
        busDisposables.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java)
            .subscribe({ action() }, RxUtils.errorConsumer(TAG)))
    }

    fun registerSlideChannel(action: () -> Unit = RegisterSlideChannelAction) {
        busDisposables.add(RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs::class.java)
            .subscribe({ action() }, RxUtils.errorConsumer(TAG)))
    }

    override fun onCleared() {
        // dispose() rather than clear(): a subscription added after onCleared is disposed at once.
        busDisposables.dispose()
    }
}
