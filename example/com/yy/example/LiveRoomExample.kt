/*
 * Drives a live room end to end as the host would, under Robolectric. It initializes the plug-in,
 * signs in uid 10001, registers a host-side ProgramInfoApi that only prints, and points config
 * requests at a local ConfigServer. It then launches LiveTemplateActivity for channel 87654321
 * with anchor 20002 and runs queued main-thread work. Finally it prints the view tree and the
 * joined channel, and calls the Union2YYChannelAction that PluginEntry.init registered.
 * PluginEntry.init must come first, or getApi finds no action and the !! throws.
 */
package com.yy.example

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.yy.mobile.baseapi.Union2YYChannelAction
import com.yy.mobile.http.ConfigHost
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.standin.ConfigServer
import com.yy.mobile.standin.SignInServer
import com.yy.mobile.ui.ylink.LiveTemplateActivity
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi
import com.yymobile.core.ICoreManagerBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host app's part, run under Robolectric (Android's stand-in host here): starts the plug-in, signs a user in,
 * opens a live room and prints what the screen holds and what the host's channel calls answer.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomExample {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        PluginEntry.init(app)
        SignInServer.signIn(10001L)
        // The host side of the profile bridge; a profile request from the room prints the uid and
        // user type here instead of opening a page.
        CoreApiManager.getInstance().registerApi(ProgramInfoApi::class.java, object : ProgramInfoApi {
            override fun showProfileActivity(context: Context, uid: Long, userType: Int, b: Boolean) {
                println("host: profile page of $uid (userType $userType)")
            }
        })
        // ConfigServer.start() supplies the port, and ConfigHost stores the address, so every
        // config URL built after this goes to that server.
        ConfigHost.host = "http://127.0.0.1:${ConfigServer.start()}"

        val intent = Intent(app, LiveTemplateActivity::class.java)
            .putExtra(LiveTemplateActivity.EXTRA_SID, 87654321L)
            .putExtra(LiveTemplateActivity.EXTRA_SSID, 87654321L)
            .putExtra(LiveTemplateActivity.EXTRA_ANCHOR_UID, 20002L)
        // setup() drives the activity through create, start and resume in one call.
        val room = Robolectric.buildActivity(LiveTemplateActivity::class.java, intent).setup()
        // Runs everything posted to the main looper so far, so main-thread handlers and posted UI
        // work finish before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle()

        println("The live room's screen:")
        dump(room.get().findViewById<View>(android.R.id.content)!!, "  ")
        println("joined: ${ICoreManagerBase.getChannelLinkCore().currentChannelInfo}")
        val action = CoreApiManager.getInstance().getApi(Union2YYChannelAction::class.java)!!
        println("isInChannel() = ${action.isInChannel()}")
        println("getChannelActivity() = ${action.getChannelActivity()?.javaClass?.simpleName}")
        action.setChannelList("""[{"sid":87654321,"ssid":87654321},{"sid":123,"ssid":456}]""")
        println("setChannelList(2 channels) handed on to the slip core")
        action.leaveChannel()
        // The activity is destroyed only after leaveChannel, and the server is stopped only after
        // that.
        room.pause().stop().destroy()
        println("after leaveChannel(): isInChannel() = ${action.isInChannel()}")
        ConfigServer.stop()
    }

    /**
     * Walks the tree depth first, adding two spaces per level and printing the resource entry name
     * of views that have an id.
     */
    private fun dump(view: View, indent: String) {
        println("$indent${view.javaClass.simpleName}" +
            (if (view.id != View.NO_ID) " #" + view.resources.getResourceEntryName(view.id) else ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
