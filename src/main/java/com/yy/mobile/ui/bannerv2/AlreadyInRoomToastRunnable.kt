/*
 * Runnable showing a toast saying the user is already in the room.
 */
package com.yy.mobile.ui.bannerv2

import tv.athena.util.toast.ToastUtil

class AlreadyInRoomToastRunnable : Runnable {
    override fun run() {
        ToastUtil.showToast("你已在直播间内")
    }
}
