// Stand-in for the ARouter routing library (outside code): a route table filled by the start.
package com.yy.mobile.android.arouter.launcher

import android.os.Bundle
import android.support.v4.app.Fragment
import java.util.concurrent.ConcurrentHashMap

class ARouter private constructor() {
    private val routes = ConcurrentHashMap<String, Class<*>>()

    fun addRoute(path: String, cls: Class<*>) {
        routes[path] = cls
    }

    fun build(path: String) = Postcard(routes[path])

    companion object {
        private val INSTANCE = ARouter()

        // Ready without init(), unlike ARouter, whose getInstance() throws before init() is
        // called.
        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

// A new instance of the routed class; a support Fragment gets the strings as its arguments.
class Postcard(private val cls: Class<*>?) {
    private val args = Bundle()

    fun withString(k: String, v: String?) = apply { args.putString(k, v) }

    fun navigation(): Any? = cls?.getDeclaredConstructor()?.newInstance()?.also {
        if (it is Fragment) it.arguments = args
    }
}
