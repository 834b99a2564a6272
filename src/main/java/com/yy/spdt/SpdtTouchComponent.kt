/*
 * Declares an interface marked with SpdtExpect that exposes a TouchComponent and a log tag
 * constant.
 */
package com.yy.spdt

import com.unionyy.mobile.spdt.annotation.SpdtExpect
import com.yy.mobile.ui.touch.TouchComponent

@SpdtExpect
interface SpdtTouchComponent {

    val touchComponent: TouchComponent

    companion object {

        const val TAG = "SpdtTouchComponent"

    }
}
