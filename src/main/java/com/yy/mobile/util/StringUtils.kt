package com.yy.mobile.util

object StringUtils {
    @JvmStatic fun safeParseInt(s: String?): Int = s?.toIntOrNull() ?: 0
    @JvmStatic fun safeParseFloat(s: String?): Float = s?.toFloatOrNull() ?: 0f
}
