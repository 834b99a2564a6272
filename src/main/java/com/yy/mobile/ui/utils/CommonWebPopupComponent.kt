/*
 * A dialog fragment whose content is a new WebView, built on each view creation.
 */
package com.yy.mobile.ui.utils

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

// A popup showing a WebView that loads the "url" argument.
open class CommonWebPopupComponent : DialogFragment() {
    /**
     * With no arguments or no "url" string, the WebView stays blank instead of failing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        WebView(inflater.context).apply { arguments?.getString("url")?.let { loadUrl(it) } }
}
