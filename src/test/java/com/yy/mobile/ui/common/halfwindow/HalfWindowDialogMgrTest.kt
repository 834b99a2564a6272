/*
 * Tests HalfWindowDialogMgr's route check, its size parsing from URL query parameters and the
 * dialog it opens, as well as the web popup from InteractiveExpandCommonWebPopupFactory. The host
 * is a FragmentActivity built on first use. URL sizes are dp, which px turns into pixels using the
 * display density; loaded reads the last URL a WebView loaded, from its shadow.
 */
package com.yy.mobile.ui.common.halfwindow

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.webkit.WebView
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.ui.profile.InteractiveExpandCommonWebPopupFactory
import com.yy.testing.idle
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HalfWindowDialogMgrTest {
    private val mgr = HalfWindowDialogMgr.instance
    private val url = "https://h.example/p?w=300&h=200"
    private val c by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup() }
    private val fm get() = c.get().supportFragmentManager
    private fun px(dp: Int) = (dp * c.get().resources.displayMetrics.density).toInt()
    private fun loaded(v: Any?) = shadowOf(v as WebView).lastLoadedUrl

    @Before fun setUp() = PluginEntry.init(RuntimeEnvironment.getApplication())
    @After fun tearDown() { c.pause().stop().destroy() }

    @Test fun opensSizedDialogThroughRoute() {
        assertTrue(mgr.isHalfWindow("yy:/${HalfWindowDialogMgr.ROUTERPATH}"))
        mgr.openHalfWindow(fm, url)
        idle()
        val d = fm.findFragmentByTag("HalfWindowDialog") as HalfWindowDialog
        val a = d.dialog.window!!.attributes
        // The URL's w=300 and h=200 become the window's width and height in pixels.
        assertEquals(px(300) to px(200), a.width to a.height)
        assertEquals(url, loaded(d.view))
    }

    @Test fun cutsAtHashAndLeavesMissingOrEmptySizeAtZero() {
        // Everything from # on is dropped, so w is 300 and the missing h stays 0; an empty w= also
        // gives 0.
        val e = mgr.parserUrlConfig("https://h.example/p?w=300#x")
        assertEquals(px(300) to 0, e.w to e.h)
        val empty = mgr.parserUrlConfig("https://h.example/p?w=&h=200")
        assertEquals(0 to px(200), empty.w to empty.h)
    }

    @Test fun factoryPopupLoadsItsUrl() {
        val p = InteractiveExpandCommonWebPopupFactory().apply { arguments = Bundle().apply { putString("url", url) } }
        p.show(fm, "p")
        idle()
        assertEquals(url, loaded(p.view))
    }
}
