/*
 * Reads SignInServer.uid on every call, so it follows whatever signIn last set.
 */
package com.yy.mobile.bizmodel.login

import com.yy.mobile.standin.SignInServer

object LoginUtil {
    /** The signed-in uid, 0 when signed out. */
    @JvmStatic fun getUid(): Long = SignInServer.uid
}
