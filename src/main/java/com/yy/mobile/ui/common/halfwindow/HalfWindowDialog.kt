/*
 * Bottom web popup whose window size comes from parsing its url argument with HalfWindowDialogMgr.
 */
package com.yy.mobile.ui.common.halfwindow

import android.view.Gravity
import android.view.ViewGroup.LayoutParams
import com.yy.mobile.ui.utils.CommonWebPopupComponent

class UrlEntity(var url: String = "", var w: Int = 0, var h: Int = 0)

// A web popup at the bottom, sized by the url's w/h (full width, content height when absent).
class HalfWindowDialog : CommonWebPopupComponent() {
    override fun onStart() {
        super.onStart()
        // A missing url argument is parsed as an empty string.
        val e = HalfWindowDialogMgr.instance.parserUrlConfig(arguments?.getString("url") ?: "")
        dialog?.window?.apply {
            // Sized in onStart, after super.onStart has shown the dialog. For example, w=0 and
            // h=600 give full width and a height of 600 px.
            setLayout(if (e.w > 0) e.w else LayoutParams.MATCH_PARENT, if (e.h > 0) e.h else LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
