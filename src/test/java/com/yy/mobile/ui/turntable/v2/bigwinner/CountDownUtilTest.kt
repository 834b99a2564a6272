/*
 * Tests CountDownUtil and the seat flip with RxJava's computation scheduler replaced by a
 * TestScheduler. advance moves virtual time and then the main looper by the same amount, and
 * tearDown restores the default scheduler.
 */
package com.yy.mobile.ui.turntable.v2.bigwinner

import com.yy.mobile.ui.turntable.v2.bigwinner.widget.*
import com.yy.testing.idle
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CountDownUtilTest {
    private val clock = TestScheduler()
    private fun advance(ms: Long) { clock.advanceTimeBy(ms, TimeUnit.MILLISECONDS); idle(ms) }

    @Before fun setUp() = RxJavaPlugins.setComputationSchedulerHandler { clock }
    @After fun tearDown() = RxJavaPlugins.setComputationSchedulerHandler(null)

    @Test fun ticksThenFinishesAndDisposes() {
        val seen = mutableListOf<Any>()
        val d = CountDownUtil.startCountdown(2, object : OnCountDownListener {
            override fun onTick(secondsLeft: Int) { seen += secondsLeft }
            override fun onFinish() { seen += "end" }
        })
        // startCountdown(2) ticks nothing before 1 s, ticks 1 and 0 and finishes by 2 s, and adds
        // nothing later; the disposable ends up disposed.
        advance(999)
        assertEquals(listOf<Any>(), seen)
        advance(1001); advance(5000)
        assertEquals(listOf(1, 0, "end"), seen)
        assertTrue(d.isDisposed)
    }

    @Test fun seatsFlipOneAnimationApart() {
        val seats = List(2) { WinnerSeat(RuntimeEnvironment.getApplication()) }
        Observable.range(0, 2).flatMap(StartLotteryAnimDelay).map { seats[it] }.subscribe(StartLotteryAnimFlip)
        // At 2899 ms only the first seat has turned to 180°, and by 3599 ms the second has as
        // well.
        advance(2899)
        assertEquals(listOf(180f, 0f), seats.map { it.rotationY })
        advance(700)
        assertEquals(listOf(180f, 180f), seats.map { it.rotationY })
    }
}
