/*
 * Tick handler for an interval stream that reports the seconds left and finishes when the count
 * reaches zero.
 */
package com.yy.mobile.ui.turntable.v2.bigwinner

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

interface OnCountDownListener {
    fun onTick(secondsLeft: Int)
    fun onFinish()
}

// Tick n (from 0) leaves count - n - 1 seconds; at 0 it disposes the subscription held in ref and finishes.
class StartCountdownConsumer(private val ref: Ref.ObjectRef<Disposable?>, private val listener: OnCountDownListener?,
                             private val count: Int) : Consumer<Long> {
    override fun accept(tick: Long) {
        // With count 3, ticks 0, 1 and 2 give 2, 1 and 0, so it finishes on tick 2. With count 0,
        // tick 0 gives -1 and it finishes at once.
        val left = (count - tick - 1).toInt()
        listener?.onTick(left)
        if (left <= 0) {
            // If ref is still empty here the stream is not stopped, and each later tick calls
            // onFinish again with a negative count.
            ref.element?.dispose()
            listener?.onFinish()
        }
    }
}
