/*
 * Forwards a uid, event id and label unchanged to the statistics server.
 */
package com.yymobile.core.statistic

import com.yy.mobile.standin.StatisticsServer

interface IHiidoStatisticCore {
    fun sendEventStatistic(uid: Long, eventId: String, label: String)
}

class HiidoStatisticCoreImpl : IHiidoStatisticCore {
    override fun sendEventStatistic(uid: Long, eventId: String, label: String) =
        StatisticsServer.send(uid, eventId, label)
}
