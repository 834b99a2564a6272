/*
 * Catches everything a message's dispatch throws, Errors included, and logs it, so that message is
 * dropped but the looper keeps running.
 */
package com.yy.mobile.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.yy.mobile.util.log.MLog

/** A Handler that logs what a message throws instead of crashing. */
open class SafeDispatchHandler(looper: Looper) : Handler(looper) {
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (t: Throwable) {
            MLog.error("SafeDispatchHandler", t)
        }
    }
}
