/*
 * Makes an Rx error consumer that logs each throwable under the given tag.
 */
package com.yy.mobile.util

import com.yy.mobile.util.log.MLog
import io.reactivex.functions.Consumer

object RxUtils {
    @JvmStatic fun errorConsumer(tag: String): Consumer<Throwable> = Consumer { MLog.error(tag, it) }
}
