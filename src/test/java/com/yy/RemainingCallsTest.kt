/*
 * Robolectric tests for assorted plug-in helpers: an event recorder, per-account private-chat uid
 * lists, small-video checks, text formatting, player log routing, parcel round trips, drawing,
 * toasts, core identity and error consumers. Each test starts from PluginEntry.init, and tearDown
 * stops the recorder and signs out so no state carries into the next test.
 */
package com.yy

import android.graphics.*
import android.os.Parcel
import android.util.Log
import com.yy.entlivedata.EntLiveDataRecorder
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.privatechat.PrivateChatAnchorUidPref
import com.yy.mobile.standin.SignInServer
import com.yy.mobile.ui.bannerv2.AlreadyInRoomToastRunnable
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore
import com.yy.mobile.ui.mobilelive.smallvideo.bean.SmallVideoInfo
import com.yy.mobile.ui.mobilelive.smallvideo.util.SmallVideoInfoChecker
import com.yy.mobile.ui.pk.utils.NewPkActivitiesUtils
import com.yy.mobile.ui.profile.bead.*
import com.yy.mobile.ui.profile.encouragegift.EncourageGiftSendErrorConsumer
import com.yy.mobile.ui.publicchat.top.TextUtils
import com.yy.mobile.ui.unionvehicle.ConvertErrorConsumer
import com.yy.mobile.ui.weekstar.VivoWeekStarImageUtil
import com.yy.mobile.util.pref.CommonPref
import com.yy.share.ShareDescInfo
import com.yy.y2aplayerandroid.log.Y2ALoggers
import com.yymobile.core.CoreFactory
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemainingCallsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    // Exact-text match of any message logged under the tag.
    private fun logged(tag: String, msg: String) = ShadowLog.getLogsForTag(tag).any { it.msg == msg }

    private val rec = EntLiveDataRecorder.getInstance()
    private val k = EntLiveDataRecorder.KEY_NOBLE

    @Before fun setUp() = PluginEntry.init(app)
    @After fun tearDown() { rec.stopAndClearRecord(); SignInServer.signOut() }

    @Test fun recorderCountsOnlyWhileStarted() {
        rec.startRecord()
        rec.record(k); rec.record(k, "gift")
        rec.stopRecord()
        // Both calls count while started, with or without the extra argument.
        assertEquals(2, rec.getRecorder(k))
        rec.record(k) // a record while stopped clears everything
        assertEquals(0, rec.getRecorder(k))
        // Stopping with clear resets the count even right after a record.
        rec.startRecord(); rec.record(k); rec.stopAndClearRecord()
        assertEquals(0, rec.getRecorder(k))
    }

    @Test fun privateChatUidsPerAccount() = with(PrivateChatAnchorUidPref) {
        SignInServer.signIn(7)
        // Duplicates are kept: writing 5 twice lists 5 twice.
        writeUidToPref(5); writeUidToPref(5)
        assertEquals(listOf(5L, 5L), getUidList())
        assertTrue(uidInList(5) && !uidInList(6))
        // The list is stored per signed-in uid under this key; in "_5_x_7" the empty and
        // non-numeric pieces are skipped, giving [5, 7] for account 8.
        CommonPref.instance().putString("PRIVATE_CHAT_ANCHOR_UIDS_8", "_5_x_7")
        SignInServer.signIn(8)
        assertEquals(listOf(5L, 7L), getUidList())
    }

    @Test fun smallVideoInfoIsChecked() {
        val v = SmallVideoInfo("https://v.example/1.mp4", 5)
        var ok: Any? = null
        var fail = ""
        // A valid info passes, and the success callback receives the very same instance.
        assertTrue(SmallVideoInfoChecker.checkInfo(v, { ok = it }) && ok === v)
        // anchorUid 0 fails, and onFail receives the exact message asserted next.
        assertFalse(SmallVideoInfoChecker.checkInfo(v.copy(anchorUid = 0), onFail = { fail = it }))
        assertEquals("视频作者uid非法", fail)
    }

    @Test fun textsAreFormatted() {
        // 3725 s is 62 min 5 s, and the expected 02:05 keeps minutes modulo 60; handleMaxText cuts
        // "abcdef" to 3 characters plus "..." for limit 4 and leaves the shorter "abc" as it is.
        assertEquals("02:05", NewPkActivitiesUtils.getMinuteTime(3725))
        assertEquals("abc..." to "abc", TextUtils.handleMaxText("abcdef", 4) to TextUtils.handleMaxText("abc", 4))
    }

    @Test fun playerLogsGoToMLog() {
        Y2ALoggers.getLoggers().run { v("Y2A", "m"); d("Y2A", "m"); i("Y2A", "m"); w("Y2A", "m"); e("Y2A", "m") }
        // The five calls must arrive as priorities 2 to 6, in call order.
        assertEquals((Log.VERBOSE..Log.ERROR).toList(), ShadowLog.getLogsForTag("Y2A").map { it.type })
    }

    @Test fun shareDescInfoSurvivesParcel() {
        val p = Parcel.obtain().apply { ShareDescInfo().apply { uid = 9; title = "t"; thumb = "u" }.writeToParcel(this, 0) }
        // Writing leaves the position at the end, so it is rewound before reading back.
        p.setDataPosition(0)
        val s = ShareDescInfo.CREATOR.createFromParcel(p)
        assertEquals(listOf<Any>(9L, "t", "u"), listOf(s.uid, s.title, s.thumb))
    }

    // Relies on the class's NATIVE graphics mode so that drawing really sets pixels; a non-zero
    // centre pixel shows the oval was filled.
    @Test fun weekStarImageDraws() {
        val d = VivoWeekStarImageUtil.getWeekStarImage0(app)
        val n = d.intrinsicWidth
        assertTrue(d.intrinsicHeight > 0)
        val bmp = Bitmap.createBitmap(n, n, Bitmap.Config.ARGB_8888)
        d.setBounds(0, 0, n, n); d.draw(Canvas(bmp))
        assertNotEquals(0, bmp.getPixel(n / 2, n / 2))
    }

    @Test fun alreadyInRoomToastShows() {
        AlreadyInRoomToastRunnable().run()
        assertEquals("你已在直播间内", ShadowToast.getTextOfLatestToast())
    }

    @Test fun menuBeadLambdaAnswersRegisteredCore() =
        assertSame(CoreFactory.getCore(IBasicFunctionCore::class.java)!!, MenuBeadBasicFunctionCoreLambda())

    @Test fun consumersLogUnderTheirTags() {
        val t = Throwable("boom")
        EncourageGiftSendErrorConsumer.accept(t); SendGiftServiceRunErrorConsumer.accept(t)
        MenuBeadPresenterSendPaidGiftErrorConsumer.accept(t); ConvertErrorConsumer.accept(t)
        SendGiftServiceRunSuccessConsumer.accept(true)
        assertTrue(logged("EncourageGift", "sendGift error:boom") && logged("SendGiftService", "sendGift error:boom"))
        // The vehicle consumer's message is the throwable's toString, as MLog.error(tag,
        // Throwable) writes it.
        assertTrue(logged("MenuBead", "onSendPaidGift: error = boom") && logged("VehicleConvertDialog", "$t"))
        assertTrue(logged("SendGiftService", "sendGift suc"))
        // The success consumer logs on true and throws on false.
        assertThrows(Throwable::class.java) { SendGiftServiceRunSuccessConsumer.accept(false) }
    }
}
