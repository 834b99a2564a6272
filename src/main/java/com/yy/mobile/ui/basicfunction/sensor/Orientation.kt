/*
 * Maps an accelerometer event to one of four orientations using only its x and y axes.
 */
package com.yy.mobile.ui.basicfunction.sensor

import android.hardware.SensorEvent
import kotlin.math.abs

enum class Orientation { PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE, UNKNOWN }

// From accelerometer x/y (m/s²): gravity along +y is upright, along +x is turned left; flat gives UNKNOWN.
fun SensorEvent.convertToOrientation(): Orientation {
    val x = values[0]
    val y = values[1]
    return when {
        // For example, x=1 and y=2 are both under 3, so the result is UNKNOWN. x=-8, y=2 gives
        // REVERSE_LANDSCAPE, and a tie in magnitude falls to the portrait branch.
        maxOf(abs(x), abs(y)) < 3f -> Orientation.UNKNOWN
        abs(x) > abs(y) -> if (x > 0) Orientation.LANDSCAPE else Orientation.REVERSE_LANDSCAPE
        else -> if (y > 0) Orientation.PORTRAIT else Orientation.REVERSE_PORTRAIT
    }
}
