/*
 * Decides whether the signed-in user is the anchor of the joined channel.
 */
package com.yymobile.core.mobilelive

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yymobile.core.ICoreManagerBase

interface IMobileLiveCore {
    fun isLoginUserMobileLive(): Boolean
}

class MobileLiveCoreImpl : IMobileLiveCore {
    /** Signed in and anchor of the joined channel. */
    override fun isLoginUserMobileLive(): Boolean {
        val uid = LoginUtil.getUid()
        // Checking for 0 first stops a signed-out user from matching anchorUid's default of 0;
        // with no channel the comparison is against null and fails.
        return uid != 0L && uid == ICoreManagerBase.getChannelLinkCore().currentChannelInfo?.anchorUid
    }
}
