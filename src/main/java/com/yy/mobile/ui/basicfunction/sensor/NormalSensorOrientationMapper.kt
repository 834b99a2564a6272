/*
 * Maps each SensorEvent to an Orientation through convertToOrientation(), for use in an RxJava map
 * step.
 */
package com.yy.mobile.ui.basicfunction.sensor

import android.hardware.SensorEvent
import io.reactivex.functions.Function

private object NormalSensorOrientationMapper : Function<SensorEvent, Orientation> {
     override fun apply(it: SensorEvent) = it.convertToOrientation()
}
