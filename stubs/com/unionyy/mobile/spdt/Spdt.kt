// Stand-in for the Spdt expect/actual registry library (outside code): a class→instance map.
package com.unionyy.mobile.spdt

object Spdt {
    private val impls = HashMap<Class<*>, Any?>()

    @JvmStatic
    fun <T> of(cls: Class<T>): T = cls.cast(impls[cls])

    @JvmStatic
    fun <T> register(cls: Class<T>, impl: T) {
        impls[cls] = impl
    }
}
