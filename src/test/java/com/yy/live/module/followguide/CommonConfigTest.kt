/*
 * Tests CommonConfigFactory against a JDK HttpServer on a free loopback port. The server's handler
 * records each query string and answers with the current status and body, which the tests change
 * between fetches. fetch first clears the factory's private static commonConfig field by
 * reflection, so that a new request is made. waitFor polls while running the main looper, because
 * the answer arrives asynchronously.
 */
package com.yy.live.module.followguide

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.yy.mobile.http.ConfigHost
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.plugin.pluginunionlive.PluginEntry
import com.yy.mobile.standin.SignInServer
import com.yy.testing.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class CommonConfigTest {
    private val queries = CopyOnWriteArrayList<String>()
    @Volatile private var status = 200
    @Volatile private var body = ""
    /**
     * Port 0 lets the system pick a free port; setUp reads the real one into ConfigHost.host.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/common_config.json") { ex ->
            queries += ex.requestURI.query
            val b = body.toByteArray()
            ex.sendResponseHeaders(status, b.size.toLong())
            ex.responseBody.use { it.write(b) }
        }
        start()
    }
    private val config = CommonConfigFactory::class.java.getDeclaredField("commonConfig").apply { isAccessible = true }

    @Before fun setUp() {
        PluginEntry.init(RuntimeEnvironment.getApplication())
        ConfigHost.host = "http://127.0.0.1:${server.address.port}"
    }

    @After fun tearDown() { server.stop(0); config.set(null, null); SignInServer.signOut() }

    /**
     * Two of the three entries have type 10005 (a and c), so a lookup of 10005 should call back
     * twice, in that order.
     */
    private fun entries(code: Int) =
        """{"code":$code,"data":[{"type":10005,"name":"a"},{"type":10006,"name":"b"},{"type":10005,"name":"c"}]}"""

    private fun names() = mutableListOf<String>().also { l -> CommonConfigFactory.getCommonConfig(10005) { l += it!!.name } }

    private fun fetch(err: ResponseErrorListener? = null) { config.set(null, null); CommonConfigFactory.requestCommonConfig(err) }

    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // idle(50) runs main-thread work while the sleep gives the server thread time; after 5 s
        // the final check fails the test.
        while (!cond() && System.currentTimeMillis() < end) { idle(50); Thread.sleep(20) }
        assertTrue(cond())
    }

    @Test fun fetchThenLookUpCallsOncePerEntryOfType() {
        SignInServer.signIn(777)
        body = entries(0)
        fetch()
        waitFor { names().isNotEmpty() }
        assertEquals(listOf("a", "c"), names())
        // The signed-in uid is expected as a query parameter.
        assertTrue("uid=777" in queries.single().split('&'))
    }

    @Test fun codeNot0AndServerDownCallNothing() {
        body = entries(1)
        fetch()
        waitFor { config.get(null) != null }
        assertEquals(emptyList<String>(), names())
        ConfigHost.host = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}" // down; a new URL, so no cached body
        var onMain: Boolean? = null
        // The error listener is expected to run on the main looper.
        fetch { onMain = Looper.myLooper() == Looper.getMainLooper() }
        waitFor { onMain != null }
        assertTrue(onMain!!)
        assertEquals(emptyList<String>(), names())
    }

    @Test fun retriesThenCacheAnswersLastGoodBody() {
        body = entries(0)
        fetch()
        waitFor { config.get(null) != null }
        status = 500
        var error: Throwable? = null
        // On status 500 the factory should retry and then answer with the cached last good body of
        // this URL. The listener stays uncalled, and lookups still give a and c.
        fetch { error = it }
        waitFor { config.get(null) != null }
        assertEquals(4, queries.size) // 1 good + 1 try + 2 retries
        assertEquals(null, error)
        assertEquals(listOf("a", "c"), names())
    }
}
