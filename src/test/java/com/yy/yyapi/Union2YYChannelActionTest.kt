/*
 * Tests the Union2YYChannelAction API that CoreApiManager hands out while a live room is open. It
 * covers whether a channel is joined, which activity holds it, the slip channel list set from
 * JSON, and leaving. Each test gets its own room from the field initialiser. An RxBus subscriber
 * records the thread of every leaveCurrentChannel event, so tests can count leaves and check where
 * they ran. tearDown destroys the room only if the test has not.
 */
package com.yy.yyapi

import android.os.Looper
import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.RxBus
import com.yy.mobile.baseapi.Union2YYChannelAction
import com.yy.mobile.plugin.main.events.IChannelLinkClient_leaveCurrentChannel_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.ui.ylink.ViewingRoomChannelBroadcastProxyReceiveJoinChannel
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.testing.idle
import com.yy.testing.startLiveRoom
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.slipchannel.ISlipChannelCore
import com.yymobile.core.slipchannel.SlipChannelCoreImpl
import io.reactivex.disposables.Disposable
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Union2YYChannelActionTest {
    private val json = """[{"sid":11,"ssid":12},{"sid":21,"ssid":22}]"""
    private val room = startLiveRoom()
    private val action = CoreApiManager.getInstance().getApi(Union2YYChannelAction::class.java)!!
    private val leaves = mutableListOf<Thread>()
    private lateinit var sub: Disposable

    @Before fun listen() {
        sub = RxBus.getDefault().register(IChannelLinkClient_leaveCurrentChannel_EventArgs::class.java)
            .subscribe { leaves += Thread.currentThread() }
    }

    @After fun tearDown() {
        sub.dispose()
        if (!room.get().isDestroyed) room.pause().stop().destroy()
    }

    /**
     * The list lives in the slipParam of the SlipChannelCoreImpl that Spdt holds.
     */
    private fun slipList() = (Spdt.of(ISlipChannelCore::class.java) as SlipChannelCoreImpl).slipParam!!.list

    @Test fun hostDrivesTheLiveRoom() {
        val activity = room.get()
        assertTrue(action.isInChannel())
        assertSame(activity, action.getChannelActivity())
        action.setChannelList(json)
        assertEquals(listOf(11L to 12L, 21L to 22L), slipList().map { it.sid to it.ssid })
        // Leaving finishes the activity and posts one leave event. isInChannel and
        // getChannelActivity change only once the activity is destroyed.
        action.leaveChannel()
        assertTrue(activity.isFinishing)
        assertEquals(1, leaves.size)
        room.pause().stop().destroy()
        assertFalse(action.isInChannel())
        assertNull(action.getChannelActivity())
    }

    @Test fun nullOrEmptyChannelListHandsEmptyList() {
        for (s in listOf(null, "")) {
            // Setting the JSON first shows that null or empty really clears an earlier list.
            action.setChannelList(json)
            action.setChannelList(s)
            assertTrue(slipList().isEmpty())
        }
    }

    @Test fun leaveOffMainThreadRunsOnMainThread() {
        // From another thread the leave is posted to the main thread, so nothing happens until
        // idle runs it.
        Thread { action.leaveChannel() }.apply { start(); join() }
        assertFalse(room.get().isFinishing)
        assertTrue(leaves.isEmpty())
        idle()
        assertTrue(room.get().isFinishing)
        assertEquals(listOf(Looper.getMainLooper().thread), leaves)
    }

    @Test fun viewingRoomLeavesChannelLinkOnJoinSuccess() {
        // A join success reaching the viewing room receiver should leave the channel link, which
        // posts one leave and clears the current channel.
        ViewingRoomChannelBroadcastProxyReceiveJoinChannel.accept(IChannelLinkClient_onJoinChannelSuccess_EventArgs(ChannelInfo(1, 2)))
        assertEquals(1, leaves.size)
        assertNull(ICoreManagerBase.getChannelLinkCore().currentChannelInfo)
    }
}
