/*
 * Checks that NewPkActivitiesUtils.showUserProfilePage passes the profile request to the
 * registered ProgramInfoApi. The request carries the user type cached from detail-user-info
 * events, and the call does nothing when no such API is registered. The API map is reached by
 * reflection so that the registration can be removed both at the start and in tearDown.
 */
package com.yy.mobile.ui.pk.utils

import android.content.Context
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi
import com.yymobile.core.profile.EntUserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewPkActivitiesUtilsTest {
    // CoreApiManager has no unregister: reach its map to remove the fake.
    @Suppress("UNCHECKED_CAST")
    private val apis = CoreApiManager::class.java.getDeclaredField("apis").apply { isAccessible = true }
        .get(CoreApiManager.getInstance()) as MutableMap<Class<*>, Any>

    @After fun tearDown() { apis.remove(ProgramInfoApi::class.java) }

    @Test fun profilePageGetsCachedUserTypeOrZeroOnlyWithHostApi() {
        val app = RuntimeEnvironment.getApplication()
        PluginEntry.init(app)
        apis.remove(ProgramInfoApi::class.java)
        // With no API registered this call is expected to do nothing and must not throw.
        NewPkActivitiesUtils.showUserProfilePage(7001L, app)
        val calls = mutableListOf<List<Any>>()
        CoreApiManager.getInstance().registerApi(ProgramInfoApi::class.java, object : ProgramInfoApi {
            override fun showProfileActivity(context: Context, uid: Long, userType: Int, flag: Boolean) {
                calls += listOf(context, uid, userType)
            }
        })
        // Two events arrive for 7001, and the later one, type 3, is the one used. 7003 never had
        // an event, so it gets 0.
        listOf(EntUserInfo(7001, 1), EntUserInfo(7001, 3), EntUserInfo(7002, 5))
            .forEach { RxBus.getDefault().post(IUserClient_onRequestDetailUserInfo_EventArgs(it)) }
        NewPkActivitiesUtils.showUserProfilePage(7001L, app)
        NewPkActivitiesUtils.showUserProfilePage(7003L, app)
        assertEquals(listOf(listOf(app, 7001L, 3), listOf(app, 7003L, 0)), calls)
    }
}
