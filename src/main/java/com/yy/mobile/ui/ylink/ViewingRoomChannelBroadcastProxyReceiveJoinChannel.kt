/*
 * RxJava consumer that handles a join-channel-success event by leaving the channel.
 */
package com.yy.mobile.ui.ylink

import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yymobile.core.ICoreManagerBase

import io.reactivex.functions.Consumer

internal object ViewingRoomChannelBroadcastProxyReceiveJoinChannel : Consumer<IChannelLinkClient_onJoinChannelSuccess_EventArgs> {
    override fun accept(it: IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
        // The event's contents are never read, so every success event calls leaveChannel on the
        // channel link core.
        ICoreManagerBase.getChannelLinkCore().leaveChannel()

    }
}
