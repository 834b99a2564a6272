/*
 * Implemented by Union2YYChannelActionImpl and registered in CoreApiManager by PluginEntry.init,
 * where the host looks it up.
 */
package com.yy.mobile.baseapi

import android.content.Context

// Channel actions the host calls on this plug-in.
interface Union2YYChannelAction {
    fun setChannelList(channelList: String?)
    fun isInChannel(): Boolean
    fun getChannelActivity(): Context?
    fun leaveChannel()
}
