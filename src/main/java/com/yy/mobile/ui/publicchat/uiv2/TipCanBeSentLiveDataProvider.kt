/*
 * Supplies a new Boolean LiveData preset to false, so observers get a defined value first.
 */
package com.yy.mobile.ui.publicchat.uiv2

import android.arch.lifecycle.MutableLiveData

private object TipCanBeSentLiveDataProvider : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().apply {
            value = false
        }
    }
}
