/*
 * A no-argument function returning a constant log message for the LABEL_CANCEL swipe case.
 */
package com.yy.mobile.ui.ylink

internal object UniversalToChannelServiceNotifySwipeCancel : () -> String {
    override fun invoke(): String {
        return "notifySwipeIfNeed LABEL_CANCEL"

    }
}
