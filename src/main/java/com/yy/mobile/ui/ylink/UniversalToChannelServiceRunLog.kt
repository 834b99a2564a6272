/*
 * A no-argument function returning a constant log message saying the live-room jump had an empty
 * Context or parameters.
 */
package com.yy.mobile.ui.ylink

internal object UniversalToChannelServiceRunLog : () -> String {
    override fun invoke(): String {
        return "跳转直播间 但 Context 或者 参数 为空"

    }
}
