/*
 * Rx error handler that logs the throwable's text at info level under the VehicleConvertDialog
 * tag.
 */
package com.yy.mobile.ui.unionvehicle

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

internal object ConvertErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        MLog.info("VehicleConvertDialog", throwable.toString())
    }
}
