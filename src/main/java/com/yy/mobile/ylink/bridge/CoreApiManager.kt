/*
 * A process-wide registry that maps an interface class to one implementation; registering the same
 * class again replaces the earlier one.
 */
package com.yy.mobile.ylink.bridge

import java.util.concurrent.ConcurrentHashMap

// APIs shared between the host and the plug-in, one implementation per interface.
class CoreApiManager private constructor() {
    private val apis = ConcurrentHashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getApi(cls: Class<T>): T? = apis[cls] as T?

    fun <T : Any> registerApi(cls: Class<T>, impl: T) {
        apis[cls] = impl
    }

    companion object {
        private val INSTANCE = CoreApiManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
