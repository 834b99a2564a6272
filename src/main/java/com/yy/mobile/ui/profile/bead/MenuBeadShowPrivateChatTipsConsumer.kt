/*
 * RxJava error consumer that swallows the throwable: nothing is logged or rethrown.
 */
package com.yy.mobile.ui.profile.bead

import io.reactivex.functions.Consumer

internal object MenuBeadShowPrivateChatTipsConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
    }

}
