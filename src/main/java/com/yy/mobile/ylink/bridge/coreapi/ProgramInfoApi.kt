/*
 * A one-method contract for opening a user's profile screen from a context.
 */
package com.yy.mobile.ylink.bridge.coreapi

import android.content.Context

// Implemented by the host: opens its user profile page.
interface ProgramInfoApi {
    fun showProfileActivity(context: Context, uid: Long, userType: Int, flag: Boolean)
}
