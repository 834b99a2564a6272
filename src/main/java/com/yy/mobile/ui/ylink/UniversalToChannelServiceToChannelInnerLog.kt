/*
 * A no-argument function returning the fixed toChannelInner log tag, which ends with a trailing
 * space.
 */
package com.yy.mobile.ui.ylink

internal object UniversalToChannelServiceToChannelInnerLog : () -> String {
    override fun invoke(): String {
        return "[toChannelInner] "

    }
}
