/*
 * Reads the system brightness settings through an activity's ContentResolver; a missing mode
 * setting reads as manual.
 */
package com.yy.mobile.ui.basicfunction

import android.app.Activity
import android.provider.Settings

object BrightnessUtils {
    @JvmStatic
    fun isAutoBrightness(activity: Activity) = Settings.System.getInt(activity.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS_MODE, 0) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC

    // 0..255; 255 when unset.
    @JvmStatic
    fun getScreenBrightness(activity: Activity) = Settings.System.getInt(activity.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS, 255)
}
