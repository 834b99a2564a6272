// Stand-in for the sniper library's event binder interface (outside code).
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {
    void bindEvent(T target);

    void unBindEvent();
}
