/*
 * Returns the fixed pair -1 and 0 every time it is invoked.
 */
package com.yy.mobile.ui.turntable.v2.bigwinner

internal object NoTopSeatLambda : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> = Pair(-1, 0)
}
