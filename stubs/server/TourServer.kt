/*
 * Stand-in for the app's REST backend (the /api/mobile/ endpoints of ApiService.TourApi that the app's jobs call).
 * No such server can be had here, so this is a small working replacement for tests and the README's start command:
 * an in-process HTTP server on 127.0.0.1 (okhttp's MockWebServer with one Dispatcher and a route table) that keeps
 * its state in memory, loaded from server/data.json on the class path, and computes every answer from the request.
 * It sends no SMS (one-time codes are printed to its log), charges no card, and verifies no request signature: it only
 * checks that ts/signature are sent and that a token is sent where one is needed (else 401).
 *
 * Start: TourServer(port).start() in a test, or `java server.TourServer [port]` (default port 8089, the LOCAL stand).
 */
package server

import java.net.InetAddress
import java.util.concurrent.CountDownLatch
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class TourServer @JvmOverloads constructor(
    private val port: Int = DEFAULT_PORT,
    dataJson: String? = null,
) {
    private val web = MockWebServer()
    internal val store = Store(dataJson ?: readData())

    /** How many result polls of a search (or actualization) answer "working" before it is done. */
    @Volatile var workingPolls = 1

    /** Card payments are declined unless a test's own call sets this. */
    @Volatile var paymentsApproved = false

    // Read once at start: MockWebServer.port waits on the lock that shutdown() holds, so a reply during shutdown would stall it.
    @Volatile private var boundPort = 0
    val url: String get() = "http://127.0.0.1:$boundPort/"

    private val routes: List<Route> = searchRoutes(this) + accountRoutes(this) + orderRoutes(this)

    fun start(): TourServer {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        web.start(InetAddress.getByName("127.0.0.1"), port)
        boundPort = web.port
        log("listening on $url")
        return this
    }

    fun stop() = web.shutdown()

    /** The last one-time code issued for a phone or e-mail (what the log shows), for tests. */
    fun issuedCode(contact: String): String? = synchronized(store) { store.otps[Store.contactKey(contact)]?.code }

    /** Makes every session token stale, so the next call that needs one gets 401 and the app refreshes it. */
    fun expireTokens() = synchronized(store) { store.sessions.clear() }

    private fun handle(req: RecordedRequest): MockResponse = synchronized(store) {
        val url = req.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        try {
            when {
                path.startsWith("/images/") -> return placeholderImage(path)
                path.startsWith("/uploads/") -> return upload(req, path.removePrefix("/uploads/"))
                // The pages behind the links it hands out (payment, 3-D Secure, help, privacy, shares): one plain page each.
                !path.startsWith("/api/") -> return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>${path.trim('/').replace(Regex("[<>&]"), "")}</h1></body></html>")
            }
            val route = routes.firstOrNull { it.method == req.method && it.regex.matches(path) }
                ?: throw ApiError(404, error("not_found", "No ${req.method} $path"))
            if (url.queryParameter("ts").isNullOrEmpty() || url.queryParameter("signature").isNullOrEmpty()) {
                throw ApiError(400, error("invalid_signature", "ts and signature are required"))
            }
            val call = Call(req, url, route.regex.matchEntire(path)!!.groupValues.drop(1), store)
            if (route.auth && call.user == null) throw ApiError(401, error("unauthorized", "Authentication token required"))
            reply(200, route.handler(call))
        } catch (e: ApiError) {
            reply(e.code, e.body)
        } catch (e: BadInput) {
            reply(422, error("invalid_params", e.message ?: "Invalid request"))
        }
    }

    private fun reply(code: Int, body: Any?): MockResponse {
        val text = if (body == null || body == Unit) "{}" else Json.write(body)
        return MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(text.replace("{base}", url.removeSuffix("/")))
    }

    /** Presigned upload URLs (v2/attachments) take the photo's bytes here; GET gives them back. */
    private fun upload(req: RecordedRequest, id: String): MockResponse {
        val attachment = store.attachments[id] ?: return MockResponse().setResponseCode(404)
        if (req.method == "PUT") {
            val bytes = req.body.readByteArray()
            if (bytes.size.toLong() != attachment.size) return MockResponse().setResponseCode(400)
            attachment.bytes = bytes
            return MockResponse().setResponseCode(200)
        }
        val bytes = attachment.bytes ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", attachment.contentType).setBody(okio.Buffer().write(bytes))
    }

    companion object {
        const val DEFAULT_PORT = 8089

        fun readData(): String = TourServer::class.java.getResourceAsStream("/server/data.json")!!
            .bufferedReader(Charsets.UTF_8).use { it.readText() }

        internal fun log(message: String) = println("[TourServer] $message")

        /** `java server.TourServer [port]`: serves until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = TourServer(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            CountDownLatch(1).await()
        }
    }
}

/** One endpoint: method, path under /api/mobile/ with {name} parts, whether it needs a session token. */
internal class Route(val method: String, pattern: String, val auth: Boolean, val handler: (Call) -> Any?) {
    val regex = Regex("/api/mobile/" + pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
}

internal fun route(method: String, pattern: String, auth: Boolean = false, handler: (Call) -> Any?) =
    Route(method, pattern, auth, handler)

/** An answer with another status than 200 and the error body the app's models read. */
internal class ApiError(val code: Int, val body: Any?) : RuntimeException()

/** Input that can't be used: 422 with {error, message}. */
internal class BadInput(message: String) : RuntimeException(message)

internal fun error(code: String, message: String) = mapOf("error" to code, "message" to message)

/** One request: path parts, query, JSON body, the session's user and the device id the app sent. */
internal class Call(val req: RecordedRequest, val url: HttpUrl, val params: List<String>, store: Store) {
    val text: String = req.body.clone().readUtf8()
    val body: Map<String, Any?> by lazy {
        if (text.isBlank()) emptyMap() else Json.read(text) as? Map<String, Any?> ?: throw BadInput("JSON object expected")
    }
    val user: User? = store.userByToken(req.getHeader("X-Authentication-Token"))
    val deviceId: String? = req.getHeader("X-Device-Id")

    fun q(name: String): String? = url.queryParameter(name)
    fun qInt(name: String): Int? = q(name)?.toIntOrNull()
    fun qList(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun param(i: Int): String = params[i]
    fun paramInt(i: Int): Int = params[i].toIntOrNull() ?: throw ApiError(404, error("not_found", "Unknown id ${params[i]}"))
    fun me(): User = user ?: throw ApiError(401, error("unauthorized", "Authentication token required"))
}
