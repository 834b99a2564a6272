/*
 * Event payloads posted on the RxBus; InvincibleDanmuController$$EventBinder subscribes to both
 * types and handles them on the main thread.
 */
package com.duowan.mobile.entlive.events

class InvincibleDanmuSendResultEventArgs(@JvmField val result: Int, @JvmField val limitcount: Int)

/** Posted by the host's web page: enable 1 opens the danmu input bar, time and coolTime in seconds. */
class WebOpenDanmuInputLayoutEventArgs(
    @JvmField val enable: Int,
    @JvmField val text: String,
    @JvmField val time: Int,
    @JvmField val coolTime: Int
)
