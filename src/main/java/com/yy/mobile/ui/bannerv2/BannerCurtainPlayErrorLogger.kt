/*
 * RxJava error consumer that logs every throwable under the BannerCurtainPlay tag.
 */
package com.yy.mobile.ui.bannerv2

import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer

class BannerCurtainPlayErrorLogger: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        MLog.error("BannerCurtainPlay", error)
    }
}
