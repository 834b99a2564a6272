package com.yy.mobile.ui.barrage

import android.view.View
import com.yy.mobile.ui.autoui.AutoUIObservableSources
import com.yy.mobile.ui.autoui.AutoUiModel

// Reports the barrage view's new bounds to the auto UI model whenever they change.
private object BarrageLayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val model =
                AutoUiModel.autoUiServiceForLiveActivity
        // Nothing is posted while the live activity service is null.
        model?.let {
            // Layout passes that leave the bounds unchanged are ignored, avoiding redundant posts.
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                model.postSelfLayout(AutoUIObservableSources.BARRAGE, v)
            }
        }
    }
}
