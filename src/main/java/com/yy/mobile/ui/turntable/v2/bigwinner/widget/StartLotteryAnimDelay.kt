package com.yy.mobile.ui.turntable.v2.bigwinner.widget

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal object StartLotteryAnimDelay : Function<Int, ObservableSource<out Int>> {

    override fun apply(index: Int): Observable<Int> {
        // each seat starts one animation length after the previous one
        val animPause = 2900
        // Index 0 emits at once, index 2 after 5800 ms.
        return Observable.just(index).delay(index.toLong() * animPause, TimeUnit.MILLISECONDS)
    }
}
