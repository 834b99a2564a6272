/*
 * Watches the system screen brightness settings and, after each change not made by itself, posts
 * the current brightness as a set-screen-brightness event on RxBus. The event is sent only while
 * the watched activity is still alive. Callbacks run on a main-looper handler. The activity is
 * held weakly, and onDestry drops that reference.
 */
package com.yy.mobile.ui.ylink;

import android.annotation.TargetApi;
import android.app.Activity;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IBasicFunctionClient_onSetScreenBrightness_EventArgs;
import com.yy.mobile.ui.basicfunction.BrightnessUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;

/**
 * @Description 亮度改变的监听
 */
public class BrightnessObserver extends ContentObserver {

    private static final String TAG = "BrightnessObserver";

    private static final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private static final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * Raw settings name with no SDK constant. This URI is only matched in the auto-brightness
     * branch of onChange.
     */
    private static final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");

    /**
     * Weak, so a registered observer does not keep a finished activity in memory.
     */
    private WeakReference<Activity> mActivity;

    public BrightnessObserver(Activity activity) {
        // ContentObserver delivers changes through this handler, so onChange runs on the main
        // thread.
        super(new SafeDispatchHandler(Looper.getMainLooper()));
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onChange(boolean selfChange) {
        // The older callback has no URI. Forwarding null makes every URI check fail, so it lands
        // in the "other" log branch.
        this.onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        // Changes caused by this observer itself are ignored.
        if (selfChange) {
            return;
        }
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        if (!checkActivityValid(activity)) {
            return;
        }
        MLog.info(TAG, "[devuser] BrightnessObserver onChange");

        // The URI only chooses which log line is written. Every branch then does the same
        // brightness read and post.
        if (BRIGHTNESS_MODE_URI.equals(uri)) {
            MLog.info(TAG, "[devuser] brightness mode changed");
        } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(activity)) {
            MLog.info(TAG, "[devuser] brightness mode is not auto mode, value changed");
        } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(activity)) {
            MLog.info(TAG, "[devuser] brightness mode is auto mode, value changed");
        } else {
            MLog.info(TAG, "[devuser] brightness update, other");
        }
        if (!checkActivityValid(activity)) {
            return;
        }

        // 获取当前亮度
        int curBrightness = BrightnessUtils.getScreenBrightness(activity);
        // 发送亮度变化事件
        RxBus.getDefault().post(new IBasicFunctionClient_onSetScreenBrightness_EventArgs(curBrightness));
    }

    @TargetApi(17)
    public boolean checkActivityValid(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (activity.isFinishing()) {
            return false;
        }

        // isDestroyed exists only from API 17. On SDK 16 a non-finishing activity counts as valid
        // and this returns true.
        return Build.VERSION.SDK_INT < 17 || !activity.isDestroyed();
    }

    /**
     * 销毁监听，释放内存
     */
    public void onDestry() {
        mActivity.clear();
        mActivity = null;
    }

}
