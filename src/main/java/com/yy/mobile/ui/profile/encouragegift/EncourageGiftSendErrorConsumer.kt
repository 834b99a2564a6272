/*
 * Logs a send-gift error under the EncourageGift tag; a null throwable logs its message as null.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object EncourageGiftSendErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        MLog.error("EncourageGift","sendGift error:${t?.message}")
    }
}
