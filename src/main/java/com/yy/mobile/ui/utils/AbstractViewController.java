/*
 * Base class for controllers that insert one view into a parent and follow the activity's
 * lifecycle. attach() creates the view through onCreateView, adds it, calls onEventBind, then
 * registers the lifecycle callbacks. destroy() undoes this once: it unregisters, runs onDestroy
 * and onEventUnBind, and only then removes the view. Subclasses override the empty hooks.
 */
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A view attached into a parent that follows its activity's lifecycle until destroy(). */
public class AbstractViewController {
    private Activity mActivity;
    private ViewGroup mParent;
    private View mView;
    private boolean mDestroyed;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered on the activity itself, so only that activity's resume, pause and destroy reach
     * the hooks.
     */
    private final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) {}
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) { onResume(); }
        @Override public void onActivityPaused(Activity a) { onPause(); }
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        // Activity destruction tears the controller down without an explicit destroy() call.
        @Override public void onActivityDestroyed(Activity a) { destroy(); }
    };

    public void attach(Activity activity, ViewGroup parent) {
        mActivity = activity;
        mParent = parent;
        // The parent is passed for layout params, but attach adds the returned view itself, so
        // onCreateView must not add it too.
        mView = onCreateView(LayoutInflater.from(activity), parent, null);
        if (mView != null) {
            parent.addView(mView);
        }
        // Events are bound after the view exists, so handlers may touch it.
        onEventBind();
        // Registered last, so a later resume calls onResume on a fully built controller.
        activity.registerActivityLifecycleCallbacks(mCallbacks);
    }

    public void destroy() {
        // Runs only once, and does nothing when attach never ran.
        if (mDestroyed || mActivity == null) {
            return;
        }
        mDestroyed = true;
        // Unregistered first, so no lifecycle hook fires during teardown.
        mActivity.unregisterActivityLifecycleCallbacks(mCallbacks);
        // onDestroy runs while events are still bound and the view is still in its parent.
        onDestroy();
        onEventUnBind();
        if (mView != null) {
            mParent.removeView(mView);
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * A Handler on the main looper; work posted to it from any thread runs on the UI thread.
     */
    public Handler getHandler() {
        return mHandler;
    }

    public boolean isLandScape() {
        // Needs attach() first, because mActivity is null before it.
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onEventBind() {}

    public void onEventUnBind() {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}
}
