/*
 * Singleton function object of type () -> Unit whose invocation has no effect.
 */
package com.yy.mobile.ui

// No-op callback
object RegisterJoinChannelSucAction : () -> Unit {
    override fun invoke() {
    }
}
