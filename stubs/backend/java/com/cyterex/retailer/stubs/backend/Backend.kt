package com.cyterex.retailer.stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.cyterex.retailer.enums.loan.InstallationType
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the retailer backend REST server, which cannot be had: a small HTTP server written
 * from the app's Retrofit interfaces (com.cyterex.retailer.api). It keeps its state in memory
 * (accounts, sessions, customers, loans, …) and answers from it; the catalogue data the real server
 * would hold comes from stubs/backend/data.json. Every answer is the app's envelope
 * {status, message, data}. Runs on 127.0.0.1 only.
 */
class Backend(dataFile: File = File(System.getProperty("backend.data", "stubs/backend/data.json"))) {
    /** Its own image files (the settings' QR codes, the videos' thumbnails) lie beside the data file. */
    private val dir = dataFile.absoluteFile.parentFile

    /** The app's own models may be answered as they are; InstallationType goes out by its value. */
    val gson: Gson = GsonBuilder().serializeNulls()
        .registerTypeAdapter(InstallationType::class.java, JsonSerializer<InstallationType> { type, _, _ -> JsonPrimitive(type.value) })
        .create()
    val data: JsonObject = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    val store = Store(this)
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: (Request) -> Any?)

    class Request(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val files: Map<String, ByteArray>,
        val headers: Map<String, String>,
        val pathParams: Map<String, String>
    ) {
        lateinit var session: Store.Session
        val retailer get() = session.retailer
        operator fun get(name: String): String? = pathParams[name] ?: params[name]
        fun int(name: String): Int = get(name)!!.toInt()
        fun str(name: String): String = get(name) ?: ""
    }

    /** An answer with a status other than 200 (the app reads no body then). */
    class HttpError(val code: Int, val text: String) : Exception(text)

    fun get(path: String, auth: Boolean = true, handler: (Request) -> Any?) = route("GET", path, auth, handler)
    fun post(path: String, auth: Boolean = true, handler: (Request) -> Any?) = route("POST", path, auth, handler)
    fun delete(path: String, auth: Boolean = true, handler: (Request) -> Any?) = route("DELETE", path, auth, handler)
    private fun route(method: String, path: String, auth: Boolean, handler: (Request) -> Any?) {
        routes += Route(method, path.split('/'), auth, handler)
    }

    init {
        authRoutes()
        userRoutes()
        customerRoutes()
        notificationRoutes()
        deviceRoutes()
        loanRoutes()
        otherRoutes()
        keyRequestRoutes()
        referralRoutes()
    }

    /** Starts on the given port (0: a free one) and returns the app's base URL for it. */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext(PREFIX) { exchange -> exchange.use { handle(it) } }
        server.createContext("/") { exchange -> exchange.use { serveImage(it) } }
        server.start()
        this.server = server
        store.images.origin = "http://127.0.0.1:${server.address.port}"
        return "http://127.0.0.1:${server.address.port}$PREFIX"
    }

    fun stop() = server?.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            200 to gson.toJson(dispatch(exchange))
        } catch (e: HttpError) {
            e.code to e.text
        } catch (e: Exception) {
            e.printStackTrace()
            500 to e.toString()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** An uploaded image as it was received, or one of the stand-in's own (qr/…, videos/…); 404 for anything else. */
    private fun serveImage(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val bytes = synchronized(store) { store.images.files[store.images.url(path.removePrefix("/"))] }
            ?: File(dir, path).takeIf { (path.startsWith("/qr/") || path.startsWith("/videos/")) && !path.contains("..") && it.isFile }?.readBytes()
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", if (path.endsWith(".png")) "image/png" else "image/jpeg")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun dispatch(exchange: HttpExchange): Any? {
        val headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() }
        if (headers["x-api-key"] != API_KEY) throw HttpError(403, "unknown API key")
        val path = exchange.requestURI.rawPath.removePrefix(PREFIX).trimEnd('/')
        val segments = path.split('/')
        val params = mutableMapOf<String, String>()
        exchange.requestURI.rawQuery?.let { params += decodeForm(it) }
        val files = mutableMapOf<String, ByteArray>()
        val body = exchange.requestBody.readBytes()
        val type = headers["content-type"] ?: ""
        when {
            type.startsWith("application/x-www-form-urlencoded") -> params += decodeForm(String(body))
            type.startsWith("multipart/") -> Multipart.parse(body, type.substringAfter("boundary=").trim('"'), params, files)
        }
        for (route in routes) {
            if (route.method != exchange.requestMethod || route.pattern.size != segments.size) continue
            val pathParams = mutableMapOf<String, String>()
            val match = route.pattern.indices.all { i ->
                val part = route.pattern[i]
                if (part.startsWith("{")) {
                    pathParams[part.trim('{', '}')] = URLDecoder.decode(segments[i], "UTF-8"); true
                } else part == segments[i]
            }
            if (!match) continue
            val request = Request(exchange.requestMethod, path, params, files, headers, pathParams)
            if (route.auth) {
                request.session = store.sessions[headers["x-access-token"]] ?: throw HttpError(401, "Unauthorized")
            }
            return synchronized(store) { route.handler(request) }
        }
        throw HttpError(404, "no route for ${exchange.requestMethod} $path")
    }

    private fun decodeForm(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    companion object {
        const val PREFIX = "/api/v1/retailer/"
        /** The key NetworkConnectionInterceptor sends. */
        const val API_KEY = "YOUR_API_KEY"

        fun ok(message: String, data: Any? = null, extra: Map<String, Any?> = emptyMap()) =
            mapOf("status" to "success", "message" to message, "data" to data) + extra

        fun fail(message: String, action: String? = null) =
            mapOf("status" to "error", "message" to message, "action" to action)

        /** Runs the stand-in on the port given as the first argument (default 8765) until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = Backend().start(args.firstOrNull()?.toInt() ?: 8765)
            println("stand-in backend at $url")
            Thread.currentThread().join()
        }
    }
}
