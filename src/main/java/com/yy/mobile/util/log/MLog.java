/*
 * Static logging calls that map one-to-one onto android.util.Log priorities.
 */
package com.yy.mobile.util.log;

import android.util.Log;

public final class MLog {
    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        // The message is the throwable's toString, or "null" when it is null, with the stack trace
        // attached: Throwable("boom") logs "java.lang.Throwable: boom".
        Log.e(tag, String.valueOf(t), t);
    }
}
