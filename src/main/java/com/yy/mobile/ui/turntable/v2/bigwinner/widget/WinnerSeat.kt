/*
 * Custom view whose only behavior is a 600 ms flip animation.
 */
package com.yy.mobile.ui.turntable.v2.bigwinner.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

class WinnerSeat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    // Turns the seat over: half a turn about the Y axis.
    fun autoFlipAnim() {
        // Starts from the current rotationY, so each call turns the view another 180 degrees.
        ObjectAnimator.ofFloat(this, View.ROTATION_Y, rotationY, rotationY + 180f).setDuration(600).start()
    }
}
