/*
 * Profile info cached per uid from user-info events, for later synchronous lookup.
 */
package com.yymobile.core.profile

import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yymobile.core.user.Gender
import java.util.concurrent.ConcurrentHashMap

class EntUserInfo(var uid: Long = 0, var userType: Int = 0, var gender: Gender = Gender.Unknown)

interface IProfileCore {
    fun getCachedProfileInfo(uid: Long): EntUserInfo?
}

/** Caches the info of each detail-user-info event seen after its creation, by uid. */
class ProfileCoreImpl : IProfileCore {
    private val cache = ConcurrentHashMap<Long, EntUserInfo>()

    init {
        RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java)
            .subscribe { cache[it.info.uid] = it.info }
    }

    override fun getCachedProfileInfo(uid: Long): EntUserInfo? = cache[uid]
}
