/*
 * Infers the soft keyboard's state from each global layout of a view's tree and notifies the
 * registered listeners. The helper registers itself when constructed and stays registered until
 * release() is called. keyboardHeight keeps the last reported height, with 0 meaning closed, so
 * only changes are reported.
 */
package com.yy.mobile.ui.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Keyboard open = the root's height minus the visible frame's height is over a quarter of the root's height. */
class SoftKeyboardStateHelper(private val root: View) : ViewTreeObserver.OnGlobalLayoutListener {
    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = ArrayList<SoftKeyboardStateListener>()
    private var keyboardHeight = 0

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    /** Stops watching the root's layout. */
    fun release() = root.viewTreeObserver.removeOnGlobalLayoutListener(this)

    override fun onGlobalLayout() {
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        // Uses the height of the hierarchy's top view (rootView), not root's own: with 2000 px and
        // a 1200 px visible frame, diff 800 exceeds 500, so the keyboard counts as open.
        val rootHeight = root.rootView.height
        val diff = rootHeight - frame.height()
        if (diff > rootHeight / 4) {
            if (diff != keyboardHeight) {
                keyboardHeight = diff
                listeners.forEach { it.onSoftKeyboardOpened(diff) }
            }
        } else if (keyboardHeight != 0) {
            keyboardHeight = 0
            listeners.forEach { it.onSoftKeyboardClosed() }
        }
    }
}
