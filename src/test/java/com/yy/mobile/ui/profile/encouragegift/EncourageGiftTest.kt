/*
 * Tests EncourageGiftViewModule end to end. Gift configs are written as JSON into a temporary
 * folder that ConfigServer serves, and joining channel 1/2 triggers the fetch. The view model
 * comes from a ViewModelStore, and its three LiveData are observed for the whole test. Timing is
 * driven by idle(ms), and gift countdown and show times are in seconds. The miss counter and its
 * time stamp live in CommonPref under the companion's keys. tearDown removes those keys, clears
 * the store, leaves the channel and resets GiftServer.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelStore
import android.os.Looper
import com.yy.mobile.http.ConfigHost
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.standin.ConfigServer
import com.yy.mobile.standin.GiftServer
import com.yy.mobile.util.pref.CommonPref
import com.yy.testing.idle
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EncourageGiftTest {
    @get:Rule val dir = TemporaryFolder()
    private val store = ViewModelStore()
    private val pref get() = CommonPref.instance()
    private val link get() = ICoreManagerBase.getChannelLinkCore()
    private val keys = listOf("config_host", MISSES, STAMP, "encourage_gift_limit_day")

    @Before fun setUp() {
        PluginEntry.init(RuntimeEnvironment.getApplication())
        ConfigHost.host = "http://127.0.0.1:" + ConfigServer.start(dir.root)
    }

    @After fun tearDown() {
        store.clear()
        link.leaveChannel()
        ConfigServer.stop()
        GiftServer.accepting = true
        GiftServer.sends.clear()
        val e = RuntimeEnvironment.getApplication().getSharedPreferences("CommonPref", 0).edit()
        keys.forEach { e.remove(it) }
        e.commit()
    }

    // gift(id, countDown s, showTime s, AppPrefer)
    private fun gift(id: Int, cd: Int = 1, show: Int = 5, prefer: Int = 1) =
        """{"giftId":$id,"count":2,"countDown":$cd,"showTime":$show,"AppPrefer":"$prefer"}"""

    private fun join(vararg gifts: String): EncourageGiftViewModule {
        File(dir.root, "encourage_gift.json").writeText(gifts.joinToString(",", "[", "]"))
        val vm = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(EncourageGiftViewModule::class.java)
        listOf(vm.isShowView(), vm.getGiftConfigInfo(), vm.isGiftSent()).forEach { it.observeForever { } }
        joinAgain()
        return vm
    }

    // joins, then waits (bounded) for the HTTP answer to reach the main looper
    private fun joinAgain() {
        link.joinChannel(ChannelInfo(1, 2, 20002))
        var n = 0
        // isIdle stays true until the answer is posted. The loop gives up after 100 tries of 50
        // ms, about 5 s, and idle then runs whatever arrived.
        while (shadowOf(Looper.getMainLooper()).isIdle && n++ < 100) Thread.sleep(50)
        idle()
    }

    @Test fun joinShowSend() {
        // Two misses are stored beforehand, and a successful send is expected to reset the count
        // to 0.
        pref.putInt(MISSES, 2)
        val vm = join(gift(7))
        // With a 1 s countdown the view is still hidden at 999 ms and shown at 1000 ms.
        idle(999)
        assertEquals(false, vm.isShowView().value)
        idle(1)
        assertEquals(true, vm.isShowView().value)
        assertEquals(7, vm.getGiftConfigInfo().value?.giftId)
        vm.onClickSendGift()
        assertEquals(listOf(7 to 2), GiftServer.sends)
        assertEquals(true, vm.isGiftSent().value)
        assertEquals(false, vm.isShowView().value)
        assertEquals(0, pref.getInt(MISSES))
    }

    @Test fun threeMissesLimitUntilMidnightAfterLimitDays() {
        val vm = join(gift(7, cd = 0, show = 1))
        // With no countdown and a one-second show time, the test expects no limit at 2 s, a limit
        // at 3 s and the view hidden from then on.
        assertEquals(true, vm.isShowView().value)
        idle(2000)
        assertFalse(LimitEncourageManager.isLimitShowEncourage())
        assertEquals(true, vm.isShowView().value)
        idle(1000)
        assertTrue(LimitEncourageManager.isLimitShowEncourage())
        idle(10_000)
        assertEquals(false, vm.isShowView().value)
        LimitEncourageManager.setLimitDays(3)
        // The stamp is set two days back, so the limit holds with 3 or 30 limit days. A value of 0
        // is read back as 1, after which the limit has passed and the miss count is 0.
        pref.putLong(STAMP, System.currentTimeMillis() - 2 * DAY)
        assertTrue(LimitEncourageManager.isLimitShowEncourage())
        LimitEncourageManager.setLimitDays(30)
        assertTrue(LimitEncourageManager.isLimitShowEncourage())
        LimitEncourageManager.setLimitDays(0)
        assertEquals(1, LimitEncourageManager.getLimitDays())
        assertFalse(LimitEncourageManager.isLimitShowEncourage())
        assertEquals(0, pref.getInt(MISSES))
    }

    @Test fun orderByAppPreferAndFailedSend() {
        GiftServer.accepting = false
        ShadowLog.clear()
        // Lower AppPrefer comes first, so gift 2 (9) is offered before gift 1 (10). A refused send
        // only logs and keeps gift 2, while an accepted send moves on to gift 1 at once.
        val vm = join(gift(1, prefer = 10), gift(2, prefer = 9))
        idle(1000)
        assertEquals(2, vm.getGiftConfigInfo().value?.giftId)
        vm.onClickSendGift()
        assertTrue(ShadowLog.getLogsForTag("EncourageGift").any { "refused" in it.msg })
        assertEquals(false, vm.isGiftSent().value)
        assertEquals(emptyList<Any>(), GiftServer.sends)
        GiftServer.accepting = true
        vm.onClickSendGift()
        assertEquals(1, vm.getGiftConfigInfo().value?.giftId)
        vm.onClickSendGift()
        assertEquals(listOf(2 to 2, 1 to 2), GiftServer.sends)
    }

    @Test fun leaveClearsGiftsAndOnClearedStops() {
        val vm = join(gift(7))
        idle(1000)
        // Leaving hides the view and drops the config. Joining again fetches anew, and after
        // store.clear no further misses are counted.
        link.leaveChannel()
        assertEquals(false, vm.isShowView().value)
        assertNull(vm.getGiftConfigInfo().value)
        idle(10_000)
        assertEquals(false, vm.isShowView().value)
        joinAgain()
        idle(1000)
        assertEquals(true, vm.isShowView().value)
        store.clear()
        idle(10_000)
        assertEquals(0, pref.getInt(MISSES))
    }

    private companion object {
        const val MISSES = "encourage_gift_not_send_times"
        const val STAMP = "last_not_send_time_stamp"
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
