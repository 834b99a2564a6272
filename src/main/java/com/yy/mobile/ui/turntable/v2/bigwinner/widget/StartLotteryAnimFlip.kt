/*
 * Starts the automatic flip animation on every WinnerSeat passed to it.
 */
package com.yy.mobile.ui.turntable.v2.bigwinner.widget

import io.reactivex.functions.Consumer

internal object StartLotteryAnimFlip : Consumer<WinnerSeat> {
    override fun accept(seat: WinnerSeat) {
        seat.autoFlipAnim()
    }
}
