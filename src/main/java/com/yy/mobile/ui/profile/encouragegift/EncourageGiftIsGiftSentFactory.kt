/*
 * Creates a new MutableLiveData of Boolean that already holds false, as a zero-argument factory.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.MutableLiveData

internal object EncourageGiftIsGiftSentFactory : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().also {
            it.value = false
        }
    }
}
