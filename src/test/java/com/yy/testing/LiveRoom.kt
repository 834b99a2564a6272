/*
 * Helpers shared by the tests. startLiveRoom initialises PluginEntry itself and runs the main
 * looper after setup, so the room is ready when it returns. keyboard fakes the soft keyboard by
 * relayout instead of through an input method.
 */
package com.yy.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.ui.ylink.LiveTemplateActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the plug-in as the host does and opens the live room on channel 1/2 of the given anchor. */
fun startLiveRoom(anchorUid: Long = 20002L): ActivityController<LiveTemplateActivity> {
    val app = RuntimeEnvironment.getApplication()
    PluginEntry.init(app)
    val intent = Intent(app, LiveTemplateActivity::class.java)
        .putExtra(LiveTemplateActivity.EXTRA_SID, 1L)
        .putExtra(LiveTemplateActivity.EXTRA_SSID, 2L)
        .putExtra(LiveTemplateActivity.EXTRA_ANCHOR_UID, anchorUid)
    return Robolectric.buildActivity(LiveTemplateActivity::class.java, intent).setup().also { idle() }
}

/** Runs what is posted to the main thread (delayed by up to [ms]). */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

/** Lays the decor out taller than the visible frame by over a quarter (keyboard open, as SoftKeyboardStateHelper sees it), or not. */
fun keyboard(activity: Activity, open: Boolean) {
    val d = activity.window.decorView
    val h = activity.resources.displayMetrics.heightPixels
    // Twice the screen height is well over the quarter, while the screen height itself reads as
    // closed.
    d.layout(0, 0, d.width, if (open) h * 2 else h)
    // Calls the global-layout listeners directly so they see the new size at once.
    d.viewTreeObserver.dispatchOnGlobalLayout()
}
