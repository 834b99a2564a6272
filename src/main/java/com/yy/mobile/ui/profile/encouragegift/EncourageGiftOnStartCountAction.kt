/*
 * A zero-argument action that does nothing when invoked.
 */
package com.yy.mobile.ui.profile.encouragegift

internal object EncourageGiftOnStartCountAction : Function0<Unit> {
    override fun invoke() {
    }
}
