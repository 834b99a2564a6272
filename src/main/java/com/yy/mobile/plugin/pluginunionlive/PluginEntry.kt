/*
 * Sets up process-wide plug-in state in a fixed order: the app Context, then activity tracking,
 * then service registrations for the slip core, the half-window route and the channel action.
 * After those come logging and an early fetch of the profile core. A second call would register
 * the activity lifecycle callbacks again.
 */
package com.yy.mobile.plugin.pluginunionlive

import android.app.Application
import com.unionyy.mobile.spdt.Spdt
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.baseapi.Union2YYChannelAction
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.common.halfwindow.HalfWindowDialog
import com.yy.mobile.ui.common.halfwindow.HalfWindowDialogMgr
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.y2alog.Y2ALoggersImpl
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.yyapi.Union2YYChannelActionImpl
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.profile.IProfileCore
import com.yymobile.core.slipchannel.ISlipChannelCore

// The plug-in's start, called once by the host.
object PluginEntry {
    fun init(app: Application) {
        BasicConfig.getInstance().setAppContext(app)
        // YYActivityManager sees only activities created after this call.
        app.registerActivityLifecycleCallbacks(YYActivityManager.INSTANCE)
        // Spdt serves the same slip core instance as the core registry.
        Spdt.register(ISlipChannelCore::class.java, ICoreManagerBase.getCore(ISlipChannelCore::class.java))
        // Maps HalfWindowDialogMgr.ROUTERPATH to HalfWindowDialog, so routing to that path opens
        // the bottom web popup.
        ARouter.getInstance().addRoute(HalfWindowDialogMgr.ROUTERPATH, HalfWindowDialog::class.java)
        // The implementation is an object, so every lookup returns the same instance.
        CoreApiManager.getInstance().registerApi(Union2YYChannelAction::class.java, Union2YYChannelActionImpl)
        Y2ALoggersImpl.init()
        // The profile cache keeps the user info events posted from now on.
        ICoreManagerBase.getCore(IProfileCore::class.java)
    }
}
