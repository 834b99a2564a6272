/*
 * A no-argument function returning a constant toChannelInner log message about a postDelayed
 * Runnable.
 */
package com.yy.mobile.ui.ylink

internal object UniversalToChannelServiceToChannelInnerPosted : () -> String {
    override fun invoke(): String {
        return "[toChannelInner] postDelayed Runnable"

    }
}
