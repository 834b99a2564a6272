/*
 * Singleton factory function that returns a fresh CommonWebPopupComponent each time it is invoked.
 */
package com.yy.mobile.ui.profile

import com.yy.mobile.ui.utils.CommonWebPopupComponent

internal object InteractiveExpandCommonWebPopupFactory : () -> CommonWebPopupComponent {

    override fun invoke(): CommonWebPopupComponent {
        return CommonWebPopupComponent()
    }

}
