/*
 * Creates a MediatorLiveData of Boolean holding false, used as the lazy initializer for the
 * show-view flag.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.MediatorLiveData

internal object ViewModuleShowViewFactory : Function0<MediatorLiveData<Boolean>> {
    override fun invoke(): MediatorLiveData<Boolean> {
        return MediatorLiveData<Boolean>().also {
            it.value = false
        }
    }
}
