// Stand-in for the config data server (outside server): serves the JSON files of stubs/config/ by path on 127.0.0.1.
package com.yy.mobile.standin

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

object ConfigServer {
    private var server: HttpServer? = null

    // Port 0 = a free port; answers the port taken.
    @JvmStatic @JvmOverloads fun start(dir: File = File("stubs/config")): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex ->
            val f = File(dir, ex.requestURI.path)
            val body = if (f.isFile) f.readBytes() else ByteArray(0)
            ex.sendResponseHeaders(if (f.isFile) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        s.start()
        server = s
        return s.address.port
    }

    @JvmStatic fun stop() {
        server?.stop(0)
        server = null
    }
}
