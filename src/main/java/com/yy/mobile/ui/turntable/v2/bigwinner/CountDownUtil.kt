/*
 * Ticks once per second on the Android main thread and returns the subscription so the caller can
 * cancel the countdown. StartCountdownConsumer handles every tick and is given the count, the
 * listener and the subscription holder.
 */
package com.yy.mobile.ui.turntable.v2.bigwinner

import com.yy.mobile.util.RxUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object CountDownUtil {
    /**
     * 开始倒计时
     * @param listener 倒计时回调
     */
    fun startCountdown(count: Int, listener: OnCountDownListener?): Disposable {
        // The holder exists before subscribing, so the consumer can reach a subscription that is
        // only assigned afterwards.
        val disposable = Ref.ObjectRef<Disposable?>()
        disposable.element = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StartCountdownConsumer(disposable, listener, count), RxUtils.errorConsumer("CountDownUtil"))
        return disposable.element!!
    }
}
