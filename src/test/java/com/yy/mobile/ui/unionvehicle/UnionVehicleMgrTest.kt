/*
 * Tests UnionVehicleMgr's vehicle bubble, drawn with Robolectric's native graphics so that its
 * pixels can be read. Also tests the host UrlMgr picks from the environment stored in CommonPref.
 */
package com.yy.mobile.ui.unionvehicle

import android.graphics.*
import android.widget.TextView
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.EnvUriSetting
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UnionVehicleMgrTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() = PluginEntry.init(app)

    @Test fun bubbleDrawsAroundItsText() {
        val b = UnionVehicleMgr.instance.createVehicleBubble(app, "gem")
        assertEquals("gem", (b.getChildAt(0) as TextView).text.toString())
        b.layout(0, 0, 300, 100)
        val bmp = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)
        b.draw(Canvas(bmp))
        // A pixel 4 px below the top edge at mid-width is expected to be the bubble's colour.
        assertEquals(Color.parseColor("#8241FE"), bmp.getPixel(150, 4))
    }

    @Test fun hostFollowsEnvSetting() {
        CommonPref.instance().putString(EnvUriSetting.KEY, EnvUriSetting.Test.name)
        assertTrue(UrlMgr.vehicleShopUrl("3").startsWith("https://webtest."))
        // Once the setting is cleared, the URL is expected to fall back to the web.app host.
        CommonPref.instance().putString(EnvUriSetting.KEY, null)
        assertTrue(UrlMgr.vehicleDebrisUrl("3").startsWith("https://web.app"))
    }
}
