/*
 * RxJava error consumer for gift sending that logs the throwable's message under the
 * SendGiftService tag.
 */
package com.yy.mobile.ui.profile.bead

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

internal object SendGiftServiceRunErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        MLog.error("SendGiftService", "sendGift error:" + it.message)
    }

}
