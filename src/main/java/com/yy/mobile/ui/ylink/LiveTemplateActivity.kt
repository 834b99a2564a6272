/*
 * Hosts a live room. On creation it publishes itself to the template-activity core, installs a
 * fresh auto-UI service, joins the channel named by its extras and places one LiveComponent over
 * the content area. It then watches three brightness settings. onDestroy withdraws the published
 * activity, the service and the observer, and drops the component.
 */
package com.yy.mobile.ui.ylink

import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.FragmentActivity
import com.yy.live.livetemplate.LiveComponent
import com.yy.mobile.ui.ILiveTemplateActivityCore
import com.yy.mobile.ui.autoui.AutoUiModel
import com.yy.mobile.ui.autoui.AutoUiService
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo

class LiveTemplateActivity : FragmentActivity() {
    var component: LiveComponent? = null
        private set
    private var brightnessObserver: BrightnessObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ICoreManagerBase.getCore(ILiveTemplateActivityCore::class.java)?.activity = this
        AutoUiModel.autoUiServiceForLiveActivity = AutoUiService()
        // A missing extra reads as 0, so an intent with no extras joins ChannelInfo(0, 0, 0).
        ICoreManagerBase.getChannelLinkCore().joinChannel(ChannelInfo(intent.getLongExtra(EXTRA_SID, 0),
                intent.getLongExtra(EXTRA_SSID, 0), intent.getLongExtra(EXTRA_ANCHOR_UID, 0)))
        // After recreation the fragment manager already holds the restored component, so it is
        // reused rather than added a second time; commitNow attaches it before onCreate returns.
        component = supportFragmentManager.findFragmentById(android.R.id.content) as? LiveComponent
                ?: LiveComponent().also {
                    supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
                }
        brightnessObserver = BrightnessObserver(this).also { observer ->
            listOf(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS, "screen_auto_brightness_adj")
                    .forEach { contentResolver.registerContentObserver(Settings.System.getUriFor(it), false, observer) }
        }
    }

    /**
     * Runs only when the system hands the change to the running activity instead of recreating it;
     * the component gets true for landscape and false otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        component?.onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onDestroy() {
        super.onDestroy()
        ICoreManagerBase.getCore(ILiveTemplateActivityCore::class.java)?.activity = null
        AutoUiModel.autoUiServiceForLiveActivity = null
        brightnessObserver?.let {
            contentResolver.unregisterContentObserver(it)
            it.onDestry()
        }
        component = null
    }

    companion object {
        const val EXTRA_SID = "sid"
        const val EXTRA_SSID = "ssid"
        const val EXTRA_ANCHOR_UID = "anchorUid"
    }
}
