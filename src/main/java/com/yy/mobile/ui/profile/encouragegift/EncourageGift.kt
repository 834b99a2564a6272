/*
 * Runs one encourage-gift prompt: it shows after countDown seconds and hides after showTime more
 * seconds unless the gift was sent. Visibility and sent state are LiveData for the UI.
 * LimitEncourageManager can veto showing and counts sends and misses. All timers and the send
 * request share one CompositeDisposable: onClear cancels them and hides the prompt, and onDestroy
 * disposes the container for good.
 */
package com.yy.mobile.ui.profile.encouragegift

import android.arch.lifecycle.MutableLiveData
import com.yy.mobile.standin.GiftServer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class EncourageGift(val giftConfigInfo: GiftConfigRepository.EncourageGiftInfo, private val onFinish: () -> Boolean) {

    val mGiftItem get() = giftConfigInfo

    private val showView = EncourageGiftIsShowViewFactory()

    private val giftSent = EncourageGiftIsGiftSentFactory()

    private val disposables = CompositeDisposable()

    fun isShowView(): MutableLiveData<Boolean> = showView

    fun isGiftSent(): MutableLiveData<Boolean> = giftSent

    // Waits the countdown, then shows for the show time; unsent at its end counts a miss and hides.
    fun onStartCount() {
        // Checked again when the countdown fires, so a limit reached while waiting also stops the
        // prompt.
        if (LimitEncourageManager.isLimitShowEncourage()) return
        // Restarting cancels the previous countdown, any show timer and any pending send.
        disposables.clear()
        disposables.add(timer(giftConfigInfo.countDown) {
            if (LimitEncourageManager.isLimitShowEncourage()) return@timer
            // Reset before showing, so the show-time check sees false until a send succeeds.
            giftSent.value = false
            showView.value = true
            disposables.add(timer(giftConfigInfo.showTime) {
                if (giftSent.value != true) {
                    LimitEncourageManager.onGiftNotSend()
                    showView.value = false
                    // The Boolean that onFinish returns is ignored.
                    onFinish()
                }
            })
        })
    }

    fun onSendGift() {
        // A successful send hides the prompt, and the pending show timer then finds giftSent true
        // and records no miss.
        disposables.add(GiftServer.send(giftConfigInfo.giftId, giftConfigInfo.count).subscribe({
            giftSent.value = true
            LimitEncourageManager.onGiftSend()
            showView.value = false
        }, EncourageGiftSendErrorConsumer))
    }

    fun onClear() {
        disposables.clear()
        showView.value = false
    }

    fun onDestroy() {
        // After dispose, any timer or send added later is disposed at once, so onStartCount no
        // longer shows anything.
        disposables.dispose()
    }

    private fun timer(seconds: Int, block: () -> Unit) =
        Observable.timer(seconds.toLong(), TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe { block() }
}
