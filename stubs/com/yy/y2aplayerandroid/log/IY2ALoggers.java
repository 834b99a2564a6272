// Stand-in for the y2a player library's logger interface (outside code).
package com.yy.y2aplayerandroid.log;

public interface IY2ALoggers {
    void d(String tag, String msg);

    void v(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
