// Stand-in for the host's sign-in server (outside server): accepts every sign-in.
package com.yy.mobile.standin

object SignInServer {
    @Volatile var uid: Long = 0 // 0 = signed out
    fun signIn(uid: Long) { this.uid = uid }
    fun signOut() { uid = 0 }
}
