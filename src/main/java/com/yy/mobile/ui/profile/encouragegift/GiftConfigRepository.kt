/*
 * Fetches encourage_gift.json from the configured host and parses it with Gson into a list of gift
 * entries.
 */
package com.yy.mobile.ui.profile.encouragegift

import com.google.gson.Gson
import com.yy.mobile.http.ConfigHost
import com.yy.mobile.http.RequestManager
import io.reactivex.Observable

object GiftConfigRepository {

    // countDown: seconds before it shows; showTime: seconds it stays shown; AppPrefer: order (numeric text).
    data class EncourageGiftInfo(val giftId: Int = 0, val name: String = "", val count: Int = 1,
                                 val countDown: Int = 0, val showTime: Int = 0, val AppPrefer: String? = null)

    /**
     * The URL reads ConfigHost.host at call time. A body that is not a JSON array makes the stream
     * fail.
     */
    fun getGiftConfig(): Observable<List<EncourageGiftInfo>> =
        RequestManager.fetch("${ConfigHost.host}/encourage_gift.json")
            .map { Gson().fromJson(it, Array<EncourageGiftInfo>::class.java).toList() }.toObservable()
}
