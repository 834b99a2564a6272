/*
 * Fragment-style component that hosts live-room modules: it inflates a container layout, gives the
 * inner module box to its presenter, and forwards lifecycle, orientation and soft keyboard events
 * to that presenter. The keyboard watcher is created in onCreateView on the activity's content
 * view and released in onDestroyView, so those two calls must pair. Keyboard-open events reach the
 * presenter only when it allows key events, while close events always reach it.
 */
package com.yy.live.livetemplate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.sniper.annotation.mvp.DelegateBind;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.plugin.pluginunionlive.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.ui.utils.SoftKeyboardStateHelper;

@DelegateBind(presenter = LiveComponentPresenter.class)
public class LiveComponent extends Component<LiveComponentPresenter, ILiveComponentMvpView> implements ILiveComponentMvpView {
    public static final Property HIIDO_CHANNEL_PROPERTY = new Property();
    private SoftKeyboardStateHelper softKeyboardStateHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class runs its setup before the presenter sees any view.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.module_box, container, false);
        ViewGroup moduleViewBox = view.findViewById(R.id.layout_module_view_box);
        // The presenter receives the inner module box, not the root view.
        getPresenter().onCreateView(moduleViewBox);
        registerKeyBoardWatcher();
        return view;
    }

    @Override
    @NonNull
    public Component getComponent() {
        return this;
    }

    private void registerKeyBoardWatcher() {
        // Requires an attached activity; watching the content view reports keyboard state for the
        // whole window.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(getActivity().findViewById(android.R.id.content));
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                if(getPresenter().isExecuteKeyEvent())
                    getPresenter().onOpend(keyboardHeightInPx);
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Close is not gated, so the presenter can reset even after an ignored open.
                getPresenter().onClose();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is only assigned in onCreateView, so this assumes the view was created.
        softKeyboardStateHelper.release();
        getPresenter().onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same bundle after the base class.
        getPresenter().onSaveInstanceState(outState);
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        super.onOrientationChanged(isLandscape);
        // The base class handles the orientation change before the presenter.
        getPresenter().onOrientationChanged(isLandscape);
    }

}
