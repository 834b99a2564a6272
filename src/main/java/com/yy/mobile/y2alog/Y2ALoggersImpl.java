/*
 * Routes the Y2A player's log calls into the app's MLog, mapping levels d, v, i, w and e to debug,
 * verbose, info, warn and error. init installs the single shared instance through
 * Y2ALoggers.setLoggers, so it must run before player logging is wanted.
 */
package com.yy.mobile.y2alog;

import com.yy.mobile.util.log.MLog;
import com.yy.y2aplayerandroid.log.IY2ALoggers;
import com.yy.y2aplayerandroid.log.Y2ALoggers;

public class Y2ALoggersImpl implements IY2ALoggers {
    private static IY2ALoggers sLoggers = new Y2ALoggersImpl();

    public static void init() {
        Y2ALoggers.setLoggers(sLoggers);
    }

    @Override
    public void d(String tag, String msg) {
        MLog.debug(tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        MLog.verbose(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        MLog.info(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        MLog.warn(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        MLog.error(tag, msg);
    }
}
