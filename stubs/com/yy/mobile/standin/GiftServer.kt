// Stand-in for the gift server (outside server): accepts each send and keeps it (giftId to count).
package com.yy.mobile.standin

import io.reactivex.Completable

object GiftServer {
    var accepting = true
    val sends = mutableListOf<Pair<Int, Int>>()

    @JvmStatic fun send(giftId: Int, count: Int): Completable = Completable.fromAction {
        check(accepting) { "gift server refused the send" }
        sends += giftId to count
    }
}
