/*
 * An activity passes only when non-null, not finishing and not destroyed.
 */
package com.yy.mobile.ui.utils

import android.app.Activity

object ActivityCheckerUtils {
    @JvmStatic fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
