/*
 * Records each source's last layout rectangle in an AutoUiService that AutoUiModel exposes for the
 * live activity.
 */
package com.yy.mobile.ui.autoui

import android.graphics.Rect
import android.view.View

enum class AutoUIObservableSources { BARRAGE }

object AutoUiModel {
    // Set by the live activity while it lives.
    var autoUiServiceForLiveActivity: AutoUiService? = null
}

// Keeps the latest bounds (in the parent) each source reported.
class AutoUiService {
    private val bounds = HashMap<AutoUIObservableSources, Rect>()
    /**
     * A read-only view of the live map, not a copy.
     */
    val layouts: Map<AutoUIObservableSources, Rect> get() = bounds

    fun postSelfLayout(source: AutoUIObservableSources, v: View) {
        // Copies the edges at call time, so a later layout change is seen only after another post.
        bounds[source] = Rect(v.left, v.top, v.right, v.bottom)
    }
}
