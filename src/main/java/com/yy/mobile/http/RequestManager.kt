/*
 * Runs plain GET requests on the RxJava io scheduler and exposes them as Single<String>. fetch
 * adds the common parameters, wraps the Single's emitter in the two listeners and submits a
 * StringQueryRequest. The request retries with a growing timeout and caches every good body under
 * its full URL. Once all attempts fail, it answers with the cached body for that exact URL if
 * there is one, and only otherwise with the error. Because the cache key includes the common
 * parameters, a change in them misses earlier entries.
 */
package com.yy.mobile.http

import android.os.Handler
import android.os.Looper
import com.yymobile.core.utils.CommonParamUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object RequestManager {
    val cache = RequestCache()

    @JvmStatic fun instance() = this

    /**
     * With no params the url is returned unchanged. For example, "a?x=1" with k = "v w" gives
     * "a?x=1&k=v+w", because URLEncoder turns a space into "+".
     */
    @JvmStatic fun getUrlWithQueryString(url: String, param: RequestParam): String =
        if (param.params.isEmpty()) url else url + (if ('?' in url) "&" else "?") +
            param.params.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }

    fun submitRequest(request: StringQueryRequest) {
        // Runs the request once on an io thread; the result comes back only through its listeners.
        Schedulers.io().scheduleDirect(request)
    }

    // GET of url with the common params, answered on a worker thread.
    @JvmStatic fun fetch(url: String): Single<String> = Single.create { e ->
        submitRequest(StringQueryRequest(cache, getUrlWithQueryString(url, CommonParamUtil.fillCommonParam()),
            ResponseListener { e.onSuccess(it) }, ResponseErrorListener { e.tryOnError(it) }))
    }
}

class StringQueryRequest(private val cache: RequestCache, val url: String,
                         private val listener: ResponseListener<String>,
                         private val errorListener: ResponseErrorListener?) : Runnable {
    var retryPolicy = DefaultRetryPolicy()
    private var runOnUIThread = false

    fun setRunOnUIThread(onUI: Boolean) {
        runOnUIThread = onUI
    }

    override fun run() {
        var timeout = retryPolicy.timeoutMs
        var error: Throwable? = null
        // Makes retries + 1 attempts. With a backoff of 1 each timeout doubles: 2500 ms, then 5000
        // ms.
        for (i in 0..retryPolicy.retries) {
            val result = runCatching { get(timeout) }
            // The return leaves run() on the first success, and the body is cached before it is
            // delivered.
            result.onSuccess { cache.put(url, it); return deliver { listener.onResponse(it) } }
            error = result.exceptionOrNull()
            timeout += (timeout * retryPolicy.backoff).toInt()
        }
        // Reached only after every attempt fails. A cached body is then delivered through the
        // success listener with no sign that it is old.
        val cached = cache.get(url)
        deliver { if (cached != null) listener.onResponse(cached) else errorListener?.onErrorResponse(error!!) }
    }

    private fun get(timeout: Int): String {
        val c = URL(url).openConnection() as HttpURLConnection
        try {
            c.connectTimeout = timeout
            c.readTimeout = timeout
            // A non-2xx status counts as a failure, so it is retried and never cached.
            if (c.responseCode !in 200..299) throw IOException("HTTP ${c.responseCode} for $url")
            return c.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Runs in finally, so the connection is released on success and on failure.
            c.disconnect()
        }
    }

    private fun deliver(answer: () -> Unit) {
        // Posts to a new main-looper Handler when runOnUIThread is set; otherwise the listener
        // runs on the io thread.
        if (runOnUIThread) Handler(Looper.getMainLooper()).post { answer() } else answer()
    }
}
