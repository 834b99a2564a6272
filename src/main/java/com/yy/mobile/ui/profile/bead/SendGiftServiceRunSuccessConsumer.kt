/*
 * Consumes a gift-send result: true logs success, while false throws a Throwable so the result
 * counts as a failure.
 */
package com.yy.mobile.ui.profile.bead

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object SendGiftServiceRunSuccessConsumer : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        if (it) MLog.info("SendGiftService", "sendGift suc") else throw Throwable("send gift failed")
    }

}
