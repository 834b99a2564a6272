/*
 * Click listener whose onClick takes no action and ignores the clicked view.
 */
package com.yy.mobile.ui.profile.bead

import android.view.View

internal object NewGiftPackageBeadShowTipsClickListener : View.OnClickListener {

    override fun onClick(it: View?) {
    }

}
