/*
 * Screen metrics read from the application context's resources, looked up anew on every call.
 */
package com.yy.mobile.util

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.utils.DensityUtil

object ScreenUtil {
    private val res get() = BasicConfig.getInstance().appContext.resources

    /**
     * Returns the object itself so Java callers can reach the non-static members.
     */
    @JvmStatic fun getInstance() = this
    fun getHeightPixels(): Int = res.displayMetrics.heightPixels
    fun dip2px(dp: Int): Int = DensityUtil.dip2px(BasicConfig.getInstance().appContext, dp.toFloat())

    @JvmStatic fun getStatusBarHeight(): Int {
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
