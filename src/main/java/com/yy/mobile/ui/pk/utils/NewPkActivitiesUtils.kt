/*
 * Two PK helpers: one opens a user's profile page through the program info API, and one formats a
 * time left in seconds as a minutes:seconds string.
 */
package com.yy.mobile.ui.pk.utils

import android.content.Context
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.profile.EntUserInfo
import com.yymobile.core.profile.IProfileCore

/**
 * @FileName: NewPkActivitiesUtils.kt
 */
object NewPkActivitiesUtils {
    // 访问UserProfile
    fun showUserProfilePage(uid: Long, context: Context) {
        val programInfoApi: ProgramInfoApi? = CoreApiManager.getInstance().getApi(ProgramInfoApi::class.java)
        // When the API isn't registered, no page is opened.
        if (programInfoApi != null) {
            val entUserInfo: EntUserInfo? = ICoreManagerBase.getCore(IProfileCore::class.java)
                .getCachedProfileInfo(uid)
            // Falls back to user type 0 when no profile is cached for this uid.
            val userType: Int = entUserInfo?.userType ?: 0
            programInfoApi.showProfileActivity(context, uid, userType, false)
        }
    }

    fun getMinuteTime(timeLeft: Long): String {
        val htSb: StringBuilder = StringBuilder()
        // Hours are dropped. For 3725, % 3600 gives 125, so minutes are 2 and seconds are 5,
        // formatted as "02:05".
        val mint: Long = timeLeft % 3600 / 60
        val sed: Long = timeLeft % 60
        var mintStr: String = mint.toString()
        if (mint < 10) {
            mintStr = "0$mintStr"
        }
        var sedStr: String = sed.toString()
        if (sed < 10) {
            sedStr = "0$sedStr"
        }
        htSb.append(mintStr).append(":").append(sedStr)
        return htSb.toString()
    }
}
