// Stand-in for the Hiido statistics server (outside server): logs and keeps each event.
package com.yy.mobile.standin

import com.yy.mobile.util.log.MLog

object StatisticsServer {
    data class Event(val uid: Long, val eventId: String, val label: String)

    val events = mutableListOf<Event>()

    fun send(uid: Long, eventId: String, label: String) {
        MLog.info("StatisticsServer", "event $eventId label $label uid $uid")
        events += Event(uid, eventId, label)
    }
}
