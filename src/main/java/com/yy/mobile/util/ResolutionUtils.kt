/*
 * Scales dp by display density without rounding: 10 dp at density 1.5 is 15.0.
 */
package com.yy.mobile.util

import android.content.Context

object ResolutionUtils {
    @JvmStatic fun convertDpToPixel(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
