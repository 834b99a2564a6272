/*
 * RxJava consumer logging each received error under the Banner tag.
 */
package com.yy.mobile.ui.bannerv2

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

class BannerViewErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        MLog.error("Banner", error)
    }
}
