/*
 * A no-argument function returning a constant log message for the LABEL_OK swipe case.
 */
package com.yy.mobile.ui.ylink

internal object UniversalToChannelServiceNotifySwipeOk : () -> String {
    override fun invoke(): String {
        return "notifySwipeIfNeed LABEL_OK"

    }
}
