/*
 * Singleton function that fetches the IBasicFunctionCore from ICoreManagerBase on every call
 * instead of holding it.
 */
package com.yy.mobile.ui.profile.bead

import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore
import com.yymobile.core.ICoreManagerBase

internal object MenuBeadBasicFunctionCoreLambda : () -> IBasicFunctionCore {

    override fun invoke(): IBasicFunctionCore {
        return ICoreManagerBase.getCore(IBasicFunctionCore::class.java)
    }

}
