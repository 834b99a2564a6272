/*
 * Shows text through one Toast that is built on the application context and reused across calls,
 * for both long and short durations.
 */
package com.yy.mobile.ui.utils

import android.content.Context
import android.widget.Toast
import com.yy.mobile.config.BasicConfig

object SingleToastUtil {
    private var toast: Toast? = null
    private var toastContext: Context? = null

    @JvmStatic fun showToast(text: String) = show(text, Toast.LENGTH_LONG)
    @JvmStatic fun showShortToast(text: String) = show(text, Toast.LENGTH_SHORT)

    private fun show(text: String, duration: Int) {
        val ctx = BasicConfig.getInstance().appContext
        // One Toast, made again only when the app context changed.
        val t = toast.takeIf { ctx == toastContext } ?: Toast.makeText(ctx, text, duration).also { toast = it; toastContext = ctx }
        // Text and duration are set even on reuse, because the kept Toast still carries the
        // previous call's text and length.
        t.setText(text)
        t.duration = duration
        t.show()
    }
}
