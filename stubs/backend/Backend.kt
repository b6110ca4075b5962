// Stand-in for the app's REST backend, which can't be had here: a small working server on this
// machine (JDK HttpServer on localhost) that keeps what the app sends in memory and answers from it.
// Each part of the app adds the endpoints that its jobs call in its own file of this folder
// (`object XxxRoutes : Backend.Routes`) and names it in `Backend.parts`.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

object Backend {
    /** The port that the base-URL resources name. */
    const val PORT = 18080

    /** Each part's endpoints. */
    private val parts: List<Routes> = listOf(StartRoutes, SettingsRoutes, InventoryRoutes, NotificationRoutes, DashboardRoutes, ChatRoutes, ProductRoutes, CouponRoutes, AnnouncementRoutes, CreateAccountRoutes, ShopRoutes, MyPaymentRoutes, ScreenWidgetRoutes, MaintenanceRoutes, HomeRoutes, PromotionRoutes, ShippingRoutes, OnboardingRoutes)

    class Request(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
        /** Every value of each query key, for keys that a request repeats (a list filter). */
        val queries: Map<String, List<String>> = emptyMap(),
    ) {
        val json: JsonElement get() = if (body.isBlank()) JsonNull else Json.parseToJsonElement(body)
    }

    class Response(val status: Int, val body: String, val contentType: String = "application/json")

    fun interface Handler {
        fun handle(request: Request): Response
    }

    interface Routes {
        fun register(backend: Backend)
    }

    private class Route(val method: String, val pattern: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    /** What the app has sent and the parts keep: one store a kind of thing, by id. */
    val store = mutableMapOf<String, MutableMap<String, JsonElement>>()

    fun route(method: String, path: String, handler: Handler) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    fun json(body: JsonElement, status: Int = 200) = Response(status, body.toString())

    @Synchronized
    fun start(): Backend {
        if (server == null) {
            parts.forEach { it.register(this) }
            server = HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0).apply {
                // One request at a time changes the store, under its lock; a test reads it under the same lock.
                createContext("/") { exchange -> exchange.use { synchronized(store) { answer(it) } } }
                start()
            }
        }
        return this
    }

    private fun answer(exchange: HttpExchange) {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val queries = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })
        val query = queries.mapValues { it.value.last() }
        val ended = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") in StartRoutes.ended
        val revoked = segments.firstOrNull() == "channels" && segments.getOrNull(1) in StartRoutes.revokedChannels
        val response = if (ended) Response(401, """{"error":"session expired"}""") else if (revoked) Response(403, """{"error":"forbidden"}""") else routes.firstNotNullOfOrNull { route ->
            match(route, exchange.requestMethod, segments)?.let { params ->
                route.handler.handle(
                    Request(
                        exchange.requestMethod, exchange.requestURI.path, params, query,
                        exchange.requestHeaders.mapValues { it.value.joinToString(",") },
                        exchange.requestBody.readBytes().decodeToString(), queries,
                    ),
                )
            }
        } ?: Response(404, """{"error_code":"not_found","error_message":"not found"}""")
        val bytes = response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun match(route: Route, method: String, segments: List<String>): Map<String, String>? {
        if (route.method != method || route.pattern.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        route.pattern.zip(segments).forEach { (p, s) ->
            when {
                p.startsWith("{") && p.endsWith("}") -> params[p.trim('{', '}')] = s
                p != s -> return null
            }
        }
        return params
    }
}
