/*
 * RxJava error consumer that only prints each received throwable's stack trace.
 */
package com.yy.mobile.ui.vacancy.presenter

import io.reactivex.functions.Consumer

internal object ExtensibleVacancyPresenterOnJoinChannelSuccess5 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()

    }
}
