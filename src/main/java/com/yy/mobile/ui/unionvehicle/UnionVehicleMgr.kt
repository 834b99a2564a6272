/*
 * Builds a purple speech bubble that shows a hint text, set up entirely in code. The bubble is a
 * BubbleLayout with a bottom arrow, rounded corners and padding, and it wraps one centred white
 * TextView. All sizes are given in dp and converted to pixels through the application context from
 * BasicConfig, while the caller's context creates the views. The shared instance is created lazily
 * under a lock and keeps no state, so every call returns a new, independent bubble.
 */
package com.yy.mobile.ui.unionvehicle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.utils.DensityUtil.dip2px
import com.yy.mobile.ui.widget.bubblelayout.ArrowDirection
import com.yy.mobile.ui.widget.bubblelayout.BubbleLayout

class UnionVehicleMgr {

    companion object {
        const val TAG = "UnionVehicleMgr"
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UnionVehicleMgr() }
        const val CanConvertVehicle: Int = 0
        const val DropType = 1
        const val FirstTips = "您已获得宝石，点击进入“宝石王国”查看吧"
        const val NotifyIsConvert = 3
    }

    @SuppressLint("WrongConstant")
    fun createVehicleBubble(context: Context, info: String): BubbleLayout {
        return BubbleLayout(context).apply {
            setArrowDirection(ArrowDirection.BOTTOM.value) // 气泡小箭头在上面开口是在底部
            setCornersRadius(dip2px(BasicConfig.getInstance().appContext, 8f).toFloat()) // 圆角
            bubbleColor = Color.parseColor("#8241FE") //气泡背景色
            setArrowSize(dip2px(BasicConfig.getInstance().appContext, 10f).toFloat(), // 小气泡宽度
                    dip2px(BasicConfig.getInstance().appContext, 6f).toFloat()) // 小气泡高度
            setPadding(
                    dip2px(BasicConfig.getInstance().appContext, 8f), // 左
                    dip2px(BasicConfig.getInstance().appContext, 8f), // 上
                    dip2px(BasicConfig.getInstance().appContext, 8f), // 右
                    dip2px(BasicConfig.getInstance().appContext, 8f)) // 下
            val childParam = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The arrow offset stays at 108dp whatever the text length, so the bubble has to be
            // placed so that the arrow lines up with its target.
            val arrowPositionPx = dip2px(BasicConfig.getInstance().appContext, 108f) // 小气泡位置
            setArrowPosition(arrowPositionPx)

            val numberTv = TextView(context).apply {
                setTextColor(Color.parseColor("#ffffff"))
                textSize = 12f
                gravity = Gravity.CENTER
                text = info
            }
            // This is the only child. Its MATCH_PARENT width lets the centred text span the bubble
            // inside its padding.
            addView(numberTv, childParam)
        }
    }
}
