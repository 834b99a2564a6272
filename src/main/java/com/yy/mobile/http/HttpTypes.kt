/*
 * Request building blocks for RequestManager: result and failure listeners, ordered query
 * parameters, a retry policy, a per-URL fallback cache, and the config host kept in CommonPref.
 */
package com.yy.mobile.http

import com.yy.mobile.util.pref.CommonPref
import java.util.concurrent.ConcurrentHashMap

fun interface ResponseListener<T> {
    fun onResponse(response: T)
}

fun interface ResponseErrorListener {
    fun onErrorResponse(error: Throwable)
}

class RequestParam {
    /**
     * Insertion order is kept, so the query string lists parameters in put order; putting a key
     * again replaces its value in place.
     */
    val params = LinkedHashMap<String, String>()
    fun put(key: String, value: String) = apply { params[key] = value }
}

/**
 * The defaults give two attempts, and the second gets double the timeout: 2500 ms, then 5000 ms.
 */
class DefaultRetryPolicy(val timeoutMs: Int = 2500, val retries: Int = 1, val backoff: Float = 1f)

// Last good body per URL, answered when the network fails.
class RequestCache {
    private val bodies = ConcurrentHashMap<String, String>()
    fun get(url: String): String? = bodies[url]
    fun put(url: String, body: String) { bodies[url] = body }
}

// Config URL setting; runs point it at the local stand-in server.
object ConfigHost {
    /**
     * Read from CommonPref on every access, so a change applies to the next URL built.
     */
    var host: String
        get() = CommonPref.instance().getString("config_host", "https://data.app-host.example")
        set(value) = CommonPref.instance().putString("config_host", value)
}
