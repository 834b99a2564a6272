/*
 * Tracks the joined channel and announces joins and leaves on the RxBus.
 */
package com.yymobile.core.basechannel

import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yymobile.core.channel.ChannelInfo

interface IChannelLinkCore {
    val currentChannelInfo: ChannelInfo?
    fun joinChannel(info: ChannelInfo)
    fun leaveChannel()
}

class ChannelLinkCoreImpl : IChannelLinkCore {
    override var currentChannelInfo: ChannelInfo? = null

    override fun joinChannel(info: ChannelInfo) {
        // Set before posting, so join subscribers already read the new info.
        currentChannelInfo = info
        RxBus.getDefault().post(IChannelLinkClient_onJoinChannelSuccess_EventArgs(info))
    }

    override fun leaveChannel() {
        // Posted before clearing, so leave subscribers still see the channel being left; a leave
        // with nothing joined still posts.
        RxBus.getDefault().post(IChannelLinkClient_leaveCurrentChannel_EventArgs())
        currentChannelInfo = null
    }
}
