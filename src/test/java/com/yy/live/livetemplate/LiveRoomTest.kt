/*
 * Robolectric tests that launch a live room on a fixed channel and check its module box,
 * supplement granting, keyboard gating, listener cleanup, orientation forwarding and teardown.
 * Helpers re-read the activity each time. tearDown destroys the room if a test has not, resets the
 * danmu core's land flag and leaves the channel, since cores are shared across tests.
 */
package com.yy.live.livetemplate

import android.content.res.Configuration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import com.yy.live.basic.module.management.AliveManagerReference
import com.yy.live.module.InvincibleDanmu.InvincibleDanmuController
import com.yy.mobile.baseapi.Union2YYChannelAction
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.moduleconfigs.ModuleInitialParameter
import com.yy.testing.idle
import com.yy.testing.keyboard
import com.yy.testing.startLiveRoom
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.invincibledanmu.IInvincibleDanmuCore
import com.yymobile.core.invincibledanmu.InvincibleDanmuCoreImpl
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveRoomTest {
    private val room = startLiveRoom()
    private val box get() = room.get().findViewById<ViewGroup>(R.id.layout_module_view_box)!!
    private val core get() = CoreFactory.getCore(IInvincibleDanmuCore::class.java) as InvincibleDanmuCoreImpl
    /**
     * Returns the granted id, or -1 when refused.
     */
    private fun apply(c: String = "LiveComponent", tag: String = InvincibleDanmuController.TAG) =
        AliveManagerReference.applySupplement(c, tag)

    private fun keyboard(open: Boolean) = keyboard(room.get(), open)

    // Global layout listeners on the window, where each SoftKeyboardStateHelper watches.
    private fun layoutListeners(): Int {
        // Reads ViewTreeObserver's private listener list by reflection and calls its size, because
        // the public API exposes no count.
        val list = ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners")
            .apply { isAccessible = true }.get(room.get().window.decorView.viewTreeObserver)
        return list.javaClass.getDeclaredMethod("size").apply { isAccessible = true }.invoke(list) as Int
    }

    @After
    fun tearDown() {
        // The destroy test has already destroyed the room, so destroying it twice is avoided.
        if (!room.get().isDestroyed) room.pause().stop().destroy()
        core.land = false
        // The activity's onDestroy does not leave the channel, so it is left here.
        ICoreManagerBase.getChannelLinkCore().leaveChannel()
        idle()
    }

    @Test
    fun opensRoomWithDanmuControllerOnChannel() {
        assertEquals(1, box.childCount)
        assertTrue(box.getChildAt(0) is RelativeLayout)
        // The launch extras are expected to yield top 1, sub 2 and anchor 20002.
        assertEquals(ChannelInfo(1, 2, 20002), ICoreManagerBase.getChannelLinkCore().currentChannelInfo)
        assertTrue(CoreApiManager.getInstance().getApi(Union2YYChannelAction::class.java)!!.isInChannel())
    }

    @Test
    fun applyGrantsHostedTagOnlyAndCancelsOnce() {
        val id = apply()
        assertNotEquals(-1, id)
        // An unknown tag and an unknown component are refused alike.
        assertEquals(-1, apply(tag = "Unknown"))
        assertEquals(-1, apply(c = "Unknown"))
        assertTrue(AliveManagerReference.cancelSupplement("LiveComponent", id))
        // A second cancel of the same id reports false.
        assertFalse(AliveManagerReference.cancelSupplement("LiveComponent", id))
    }

    @Test
    fun openKeyboardRefusesUntilClosed() {
        assertTrue((room.get().component!!.getPresenter() as LiveComponentPresenter).isExecuteKeyEvent())
        keyboard(true)
        // While the keyboard is open a request is refused; after it closes, one is granted.
        assertEquals(-1, apply())
        keyboard(false)
        assertNotEquals(-1, apply())
    }

    @Test
    fun recreatedViewLeavesNoKeyboardWatcherBehind() {
        val n = layoutListeners()
        val fm = room.get().supportFragmentManager
        // Detach and attach recreate the fragment's view; an equal count shows the old view's
        // watcher was released.
        fm.beginTransaction().detach(room.get().component!!).commitNow()
        fm.beginTransaction().attach(room.get().component!!).commitNow()
        assertEquals(n, layoutListeners())
    }

    @Test
    fun landscapeReachesController() {
        room.configurationChange(Configuration(room.get().resources.configuration)
            .apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertTrue(core.land)
    }

    @Test
    fun destroyRemovesControllerAndUnregistersManager() {
        // Kept before destroying, because box looks the view up through the live activity.
        val b = box
        room.pause().stop().destroy()
        assertEquals(0, b.childCount)
        assertEquals(-1, apply())
    }

    @Test
    fun moduleParameterNeverStoredIsNull() {
        assertNull(ModuleInitialParameter.getModuleParamter("LiveComponent", InvincibleDanmuController.TAG))
    }
}
