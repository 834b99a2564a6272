/*
 * Config reply shapes: a result code that defaults to -1 and an optional list of typed name/value
 * entries.
 */
package com.yy.live.module.followguide

data class CommonConfig(val code: Int = -1, val data: List<ConfigInfo>? = null)

data class ConfigInfo(val type: Int = 0, val name: String = "", val value: String = "")
