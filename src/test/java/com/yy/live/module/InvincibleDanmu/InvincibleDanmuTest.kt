/*
 * Robolectric tests of the danmu input bar and danmu canvas in a live room. Each test signs a uid
 * in through SignInServer, starts LiveTemplateActivity with startLiveRoom, usually pushes a task
 * through DanmuServer, and then opens or closes the bar by posting
 * WebOpenDanmuInputLayoutEventArgs on RxBus and running the main looper. Views are looked up again
 * on every access, so a null sendBt or canvas means that view is gone. Sends are judged by the
 * latest toast and by DanmuServer.sent. tearDown resets the sign-in, both task holders and
 * DanmuServer's limit and records, because they outlive a single test.
 */
package com.yy.live.module.InvincibleDanmu

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.duowan.mobile.entlive.events.WebOpenDanmuInputLayoutEventArgs
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs
import com.yy.mobile.plugin.main.events.IChatEmotionClient_onShowChatInputBroadcast_EventArgs
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.standin.DanmuServer
import com.yy.mobile.standin.SignInServer
import com.yy.mobile.ui.basicgunview.danmucanvas.view.DanmuViewCanvas
import com.yy.mobile.ui.ylink.LiveTemplateActivity
import com.yy.testing.idle
import com.yy.testing.keyboard
import com.yy.testing.startLiveRoom
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.invincibledanmu.IInvincibleDanmuCore
import com.yymobile.core.invincibledanmu.InvincibleDanmuCoreImpl
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InvincibleDanmuTest {
    /**
     * In portrait a send is expected to carry the SCREEN_ALL and VIDEO_ID_PORT values, so sending
     * "hello" is recorded as hello, lv, zt.
     */
    private val task = Task(mapOf(Task.SCREEN_ALL to "lv", Task.SCREEN_LANDSCAPE to "lvL"),
            mapOf(Task.VIDEO_ID_PORT to "zt", Task.VIDEO_ID_LAND to "ztL"))
    private var room: ActivityController<LiveTemplateActivity>? = null
    /**
     * The double bang throws if no room was started; the canvas and the bar's views sit under the
     * first child of layout_module_view_box.
     */
    private val root get() = room!!.get().findViewById<ViewGroup>(R.id.layout_module_view_box)!!.getChildAt(0) as ViewGroup
    private val canvas get() = root.getChildAt(0) as? DanmuViewCanvas
    private val sendBt get() = root.findViewById<View>(R.id.send_danmu_bt)
    private val et get() = root.findViewById<EditText>(R.id.danmu_input_et)!!
    private val core get() = CoreFactory.getCore(IInvincibleDanmuCore::class.java) as InvincibleDanmuCoreImpl
    /**
     * Robolectric keeps the last toast text, so a click that shows no toast returns the previous
     * text.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()

    /**
     * Signing in comes first so the room starts as that uid; 20002 is startLiveRoom's default
     * anchor, which makes the viewer the broadcaster.
     */
    private fun open(uid: Long = 10001L, push: Boolean = true) {
        SignInServer.signIn(uid); room = startLiveRoom()
        if (push) { DanmuServer.pushTask(task); idle() }
    }
    private fun post(e: Any) { RxBus.getDefault().post(e); idle() }
    /**
     * The arguments go in the order enable, text, time, cool; enable 1 opens the bar and 0 closes
     * it.
     */
    private fun bar(text: String = "hi", time: Int = 100, cool: Int = 0, enable: Int = 1) =
            post(WebOpenDanmuInputLayoutEventArgs(enable, text, time, cool))
    private fun send(): String? { sendBt!!.performClick(); idle(); return toast }

    @After fun tearDown() {
        room?.pause()?.stop()?.destroy()
        SignInServer.signOut(); TaskProtocal.task = null
        DanmuServer.task = null; DanmuServer.limit = 3; DanmuServer.sent.clear()
    }

    @Test fun viewerSendsDanmuInTheRoom() {
        open()
        assertTrue(core.isOpenInvincibleDanmu() && canvas!!.onDanmuSwitch())
        bar("hello")
        // 5 is the length of "hello", so the cursor is expected at the end of the inserted text.
        assertEquals("hello", et.text.toString()); assertEquals(5, et.selectionStart)
        assertEquals("弹幕发送成功", send())
        assertEquals(listOf("hello", "lv", "zt"), DanmuServer.sent.last())
    }

    @Test fun sendChecksAndSendBeforeAnyTaskFails() {
        // A blank text counts as empty. With cool 60, the third send gets the wait toast even
        // though the second failed for lack of a task, and nothing reaches DanmuServer.
        open(push = false); bar(" ", cool = 60)
        assertEquals("请输入弹幕内容", send())
        et.setText("x")
        assertEquals("弹幕发送失败，请重试", send())
        assertEquals("请稍后发送弹幕", send())
        assertTrue(DanmuServer.sent.isEmpty())
        bar(enable = 0); assertNull(sendBt)
        // With enable left at 1 the bar reopens, but a time of 0 means the interaction is over.
        bar(time = 0); assertEquals("本次互动已结束", send())
    }

    @Test fun eachTaskKeepsTheSendLimit() {
        DanmuServer.limit = 2; open(); bar()
        // The limit is 2 per user per task, so the third send is refused. Uid 10003 has its own
        // count, and pushing the task again gives 10001 two more, for 2 + 1 + 2 = 5 records.
        assertEquals(listOf("弹幕发送成功", "弹幕发送成功", "每次任务每人限发2条弹幕"), List(3) { send() })
        SignInServer.signIn(10003L); assertEquals("弹幕发送成功", send())
        SignInServer.signIn(10001L); DanmuServer.pushTask(task); idle()
        assertEquals(listOf("弹幕发送成功", "弹幕发送成功"), List(2) { send() })
        assertEquals(5, DanmuServer.sent.size)
    }

    @Test fun tappingTheFieldKeepsTheBarAndAClosedBarIgnoresTheKeyboard() {
        open(); bar()
        et.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.VISIBLE, (sendBt!!.parent as View).visibility)
        bar(enable = 0); keyboard(room!!.get(), true); keyboard(room!!.get(), false)
        assertNull(sendBt)
    }

    @Test fun countDownTicksAndItsEndClosesBarAndCanvas() {
        // 3725 s is 1:02:05, yet the view shows 01:02:04 at once and 01:02:03 a second later.
        // Closing the bar first lets time 2 start a new countdown that shows 00:00:01, and the
        // next tick ends it.
        open(); bar(time = 3725)
        val tv = { root.findViewById<TextView>(R.id.count_down_tv)!!.text.toString() }
        assertEquals("01:02:04", tv())
        idle(1000); assertEquals("01:02:03", tv())
        bar(enable = 0); bar(time = 2); assertEquals("00:00:01", tv())
        idle(1000)
        assertNull(sendBt); assertNull(canvas); assertFalse(core.isOpenInvincibleDanmu())
    }

    @Test fun leavingTheChannelClosesCanvasAndBar() {
        open(); bar(); val c = canvas!!
        ICoreManagerBase.getChannelLinkCore().leaveChannel()
        // The canvas is expected to be destroyed, not just removed, and the bar and the core
        // switch go with it.
        assertNull(canvas); assertTrue(c.destroyed); assertNull(sendBt); assertFalse(core.isOpenInvincibleDanmu())
    }

    @Test fun broadcasterIsRefusedTheBar() {
        open(uid = 20002L, push = false); bar()
        assertEquals("不支持主播发布无敌弹幕", toast); assertNull(sendBt)
    }

    @Test fun chatInputAndPauseHideAndShowTheCanvas() {
        open(); val c = canvas!!
        post(IChatEmotionClient_onShowChatInputBroadcast_EventArgs()); assertEquals(View.GONE, c.visibility)
        post(IChatEmotionClient_onChatEmotionComponentDismiss_EventArgs()); assertEquals(View.VISIBLE, c.visibility)
        // Pausing also turns the danmu switch off, and resuming turns it back on.
        room!!.pause(); assertTrue(c.paused && !c.onDanmuSwitch() && c.visibility == View.GONE)
        room!!.resume(); assertTrue(!c.paused && c.onDanmuSwitch() && c.visibility == View.VISIBLE)
    }

    @Test @Config(qualifiers = "land") fun landscapeViewerGetsNoCanvasAndQueueIsDropped() {
        // The item is queued before any task arrives; a task pushed in landscape should create no
        // canvas and empty the queue.
        open(push = false); core.danmuItems += "queued"
        DanmuServer.pushTask(task); idle()
        assertNull(canvas); assertTrue(core.danmuItems.isEmpty())
    }
}
