/*
 * A single-instance lifecycle callback that tracks which activity is currently resumed.
 */
package com.yy.mobile.util.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public enum YYActivityManager implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    private Activity current;

    /** The resumed activity, or null. */
    public Activity getCurrentActivity() {
        return current;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the pausing activity is the tracked one, so a late pause of another
        // activity does not erase the newer one.
        if (current == activity) current = null;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Reuses the pause rule so a destroyed activity that was still tracked is released.
        onActivityPaused(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
