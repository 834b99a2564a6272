/*
 * Pairs each Component fragment with one presenter. The presenter is created reflectively on the
 * first getPresenter() call and attached with the component as its view, so it can reach the
 * component through getComponent().
 */
package com.yy.mobile.ui.basicchanneltemplate.component

import android.support.v4.app.Fragment
import com.yy.android.sniper.annotation.mvp.DelegateBind

interface IComponentMvpView {
    fun getComponent(): Component<*, *>
}

open class ComponentPresenter<V : IComponentMvpView> {
    var view: V? = null
        private set

    fun attachView(v: V) {
        view = v
    }
}

abstract class Component<P : ComponentPresenter<V>, V : IComponentMvpView> : Fragment() {
    private var presenter: P? = null

    // Built once from the class's @DelegateBind(presenter = ...), with this component as its view.
    @Suppress("UNCHECKED_CAST")
    fun getPresenter(): P = presenter ?: (javaClass.getAnnotation(DelegateBind::class.java)!!.presenter.java
            .getDeclaredConstructor().newInstance() as P).also {
        it.attachView(this as V)
        presenter = it
    }

    open fun onOrientationChanged(isLandscape: Boolean) {}
}
