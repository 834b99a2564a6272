/*
 * Singleton helper whose checkTask empties IInvincibleDanmuCore's queued danmu items. It acts only
 * when the core is registered, the activity passes ActivityCheckerUtils, and invincible danmu is
 * open.
 */
package com.yy.live.module.giftdanmu

import android.app.Activity
import com.yy.mobile.ui.utils.ActivityCheckerUtils
import com.yymobile.core.CoreFactory
import com.yymobile.core.invincibledanmu.IInvincibleDanmuCore

object LiveDanMuUtil {
    /**
     * Returns the object itself, for callers written in Java.
     */
    @JvmStatic fun getInstance() = this

    /** A landscape viewer has no canvas: drop the core's queued items while danmu is open. */
    fun checkTask(activity: Activity?) {
        val core = CoreFactory.getCore(IInvincibleDanmuCore::class.java) ?: return
        if (ActivityCheckerUtils.isActivityValid(activity) && core.isOpenInvincibleDanmu()) core.clearDanmuItem()
    }
}
