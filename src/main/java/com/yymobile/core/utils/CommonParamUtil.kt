/*
 * Builds a new request parameter set on each call, holding the current uid as text and os
 * "android".
 */
package com.yymobile.core.utils

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.http.RequestParam

object CommonParamUtil {
    @JvmStatic fun fillCommonParam(): RequestParam =
        RequestParam().put("uid", LoginUtil.getUid().toString()).put("os", "android")
}
