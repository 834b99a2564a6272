/*
 * Accepts any Throwable and does nothing with it, dropping the error.
 */
package com.yy.mobile.ui.basicfunction.sensor

import io.reactivex.functions.Consumer

private object NormalSensorBindErrorHandler : Consumer<Throwable> {
     override fun accept(it: Throwable) { }
}
