/*
 * Builds vehicle web page URLs for a channel. It picks the test host when EnvUriSetting reports
 * Test and the production host otherwise.
 */
package com.yy.mobile.ui.unionvehicle

import com.yymobile.core.EnvUriSetting

object UrlMgr {

    fun vehicleShopUrl(channelIndex: String): String {
        return if (EnvUriSetting.getUriSetting() == EnvUriSetting.Test) {
            "https://webtest.app-host.example/ly_vehicle/$channelIndex.html#/shop"
        } else {
            "https://web.app-host.example/ly_vehicle/$channelIndex.html#/shop"
        }
    }

    /**
     * Uses the same page as the shop URL, but adds fixed w and h query values and the fragment
     * route.
     */
    fun vehicleDebrisUrl(channelIndex: String): String {
        return if (EnvUriSetting.getUriSetting() == EnvUriSetting.Test) {
            "https://webtest.app-host.example/ly_vehicle/$channelIndex.html?w=375&h=479#/fragment"
        } else {
            "https://web.app-host.example/ly_vehicle/$channelIndex.html?w=375&h=479#/fragment"
        }
    }
}
