/*
 * Presenter for the live-room component. onCreateView builds a ModuleManager that hosts the danmu
 * controller's tag and attaches an InvincibleDanmuController into the given box. Keyboard open and
 * close toggle the manager's flag, so supplements are refused while typing, and orientation
 * changes go to the controller. onDestroyView tears both down and clears every reference.
 */
package com.yy.live.livetemplate

import android.os.Bundle
import android.view.ViewGroup
import com.yy.live.basic.module.management.ModuleManager
import com.yy.live.module.InvincibleDanmu.InvincibleDanmuController
import com.yy.mobile.ui.basicchanneltemplate.component.ComponentPresenter
import com.yy.mobile.ui.basicchanneltemplate.component.IComponentMvpView

interface ILiveComponentMvpView : IComponentMvpView

class LiveComponentPresenter : ComponentPresenter<ILiveComponentMvpView>() {
    private var box: ViewGroup? = null
    var moduleManager: ModuleManager? = null
        private set
    var controller: InvincibleDanmuController? = null
        private set

    fun onCreateView(box: ViewGroup) {
        this.box = box
        // The view must already be attached, which Component.getPresenter does; otherwise the !!
        // throws.
        val component = view!!.getComponent()
        moduleManager = ModuleManager(component, listOf(InvincibleDanmuController.TAG))
        controller = InvincibleDanmuController().apply { attach(component.activity, box) }
    }

    /**
     * Key events count as handled only between onCreateView and onDestroyView.
     */
    fun isExecuteKeyEvent() = box != null

    fun onOpend(height: Int) {
        moduleManager?.keyboardOpen = true
    }

    fun onClose() {
        moduleManager?.keyboardOpen = false
    }

    fun onOrientationChanged(isLand: Boolean) {
        controller?.onOrientationChanges(isLand)
    }

    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroyView() {
        // The controller goes before the manager. Nulling both turns later keyboard and
        // orientation calls into no-ops.
        controller?.destroy()
        moduleManager?.destroy()
        controller = null
        moduleManager = null
        box = null
    }
}
