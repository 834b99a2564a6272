/*
 * RxJava error consumer for sending a paid gift; it logs the throwable's message under the
 * MenuBead tag.
 */
package com.yy.mobile.ui.profile.bead

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object MenuBeadPresenterSendPaidGiftErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        MLog.error("MenuBead", "onSendPaidGift: error = ${it.message}")
    }

}
