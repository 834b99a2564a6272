/*
 * RxJava error consumer that logs each received throwable under the AutoUiModel tag.
 */
package com.yy.mobile.ui.autoui

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

class AutoUiModelErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        MLog.error("AutoUiModel", error)
    }
}
