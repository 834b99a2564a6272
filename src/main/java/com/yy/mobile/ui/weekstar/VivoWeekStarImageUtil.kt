/*
 * Returns the week-star Drawable built by VivoWeekStarImage0Drawable from the given context.
 */
package com.yy.mobile.ui.weekstar

import android.content.Context
import android.graphics.drawable.Drawable

object VivoWeekStarImageUtil {
    fun getWeekStarImage0(context: Context): Drawable = VivoWeekStarImage0Drawable(context)

}
