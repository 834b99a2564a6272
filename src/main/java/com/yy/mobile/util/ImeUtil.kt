/*
 * Hides the soft keyboard for the window the given view belongs to, and does nothing when the view
 * is null.
 */
package com.yy.mobile.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ImeUtil {
    @JvmStatic fun hideIME(activity: Activity, view: View?) {
        view ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
