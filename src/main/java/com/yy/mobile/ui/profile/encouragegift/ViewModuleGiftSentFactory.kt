/*
 * Creates a MediatorLiveData of Boolean holding false, used as the lazy initializer for the
 * gift-sent state.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.MediatorLiveData

internal object ViewModuleGiftSentFactory : Function0<MediatorLiveData<Boolean>> {
    override fun invoke(): MediatorLiveData<Boolean> {
        return MediatorLiveData<Boolean>().also {
            it.value = false
        }
    }
}
