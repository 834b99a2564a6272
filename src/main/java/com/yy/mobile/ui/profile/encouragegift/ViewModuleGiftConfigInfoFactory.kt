/*
 * Creates an empty MediatorLiveData for gift config info with no initial value, used as a lazy
 * initializer.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.MediatorLiveData

internal object ViewModuleGiftConfigInfoFactory :
        Function0<MediatorLiveData<GiftConfigRepository.EncourageGiftInfo>> {
    override fun invoke(): MediatorLiveData<GiftConfigRepository.EncourageGiftInfo> {
        return MediatorLiveData()
    }
}
