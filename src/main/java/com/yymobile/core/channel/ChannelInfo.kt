/*
 * Channel coordinates compared by value; all three default to 0.
 */
package com.yymobile.core.channel

data class ChannelInfo(var topSid: Long = 0, var subSid: Long = 0, var anchorUid: Long = 0)
