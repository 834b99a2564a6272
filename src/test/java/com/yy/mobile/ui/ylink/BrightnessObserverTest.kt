/*
 * Checks that changing the system brightness setting makes the live room post the brightness event
 * with the new value on RxBus, and that nothing more is posted once the activity finishes. The
 * subscription is made as a field, so it is in place before the first change.
 */
package com.yy.mobile.ui.ylink

import android.provider.Settings
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IBasicFunctionClient_onSetScreenBrightness_EventArgs as Ev
import com.yy.testing.*
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrightnessObserverTest {
    private val room by lazy { startLiveRoom() }
    private val events = RxBus.getDefault().register(Ev::class.java).test()
    private fun set(v: Int) { Settings.System.putInt(room.get().contentResolver, Settings.System.SCREEN_BRIGHTNESS, v); idle() }

    @After fun tearDown() { events.dispose(); room.pause().stop().destroy() }

    @Test fun changePostsCurrentBrightnessUntilFinishing() {
        set(120)
        assertEquals(listOf(120), events.values().map { it.brightness })
        room.get().finish()
        set(30)
        assertEquals(1, events.valueCount())
    }
}
