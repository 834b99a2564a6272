/*
 * Truncates strings that are too long and adds an ellipsis.
 */
package com.yy.mobile.ui.publicchat.top

object TextUtils {

    fun handleMaxText(str: String, maxLen: Int): String {
        return if (str.length > maxLen) {
            // Keeps maxLen - 1 characters, so "abcdef" with maxLen 4 becomes "abc...".
            StringBuilder().append(str.substring(0, maxLen - 1)).append("...").toString()
        } else {
            str
        }
    }
}
