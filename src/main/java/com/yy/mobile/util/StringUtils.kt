/*
 * Null or unparseable text becomes 0f: "1.5" gives 1.5, "abc" gives 0.
 */
package com.yy.mobile.util

object StringUtils {
    @JvmStatic fun safeParseFloat(s: String?): Float = s?.toFloatOrNull() ?: 0f
}
