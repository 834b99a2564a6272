/*
 * Accepts any Throwable and discards it without logging or rethrowing.
 */
package com.yy.mobile.ui.basicfunction.sensor

import io.reactivex.functions.Consumer

private object NormalSensorErrorHandler : Consumer<Throwable> {
     override fun accept(it: Throwable) { }
}
