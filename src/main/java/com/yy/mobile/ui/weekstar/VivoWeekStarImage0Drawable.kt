/*
 * A drawable that fills its bounds with an anti-aliased oval in one fixed color and reports a
 * square intrinsic size.
 */
package com.yy.mobile.ui.weekstar

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

// Placeholder week-star badge: a gold disc, 24 dp.
class VivoWeekStarImage0Drawable(context: Context) : Drawable() {
    /**
     * Truncates instead of rounding: at density 2.625, 24 dp is 63.0 and gives 63; at 1.33 it is
     * 31.92 and gives 31.
     */
    private val size = (24 * context.resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFC629.toInt() }

    override fun draw(canvas: Canvas) = canvas.drawOval(RectF(bounds), paint)
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
    override fun getIntrinsicWidth() = size
    override fun getIntrinsicHeight() = size
}
