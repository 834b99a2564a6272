/*
 * Not a data class, so instances compare by identity; ids start at 0.
 */
package com.yymobile.core.channel.slipchannel

/** A channel of the slide list (a JSON item carries sid, ssid); the wrapper holds the whole list. */
class SlipParam(var list: List<SlipParam> = emptyList()) {
    var sid: Long = 0
    var ssid: Long = 0
}
