// Stand-in for the app's sign-in and account endpoints (paths in AuthApi and AccountApi): sessions
// are opened for a LINE access token and kept in memory; the account list answers with the shops
// that the store holds for the signed-in user, one test shop at first.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

object StartRoutes : Backend.Routes {
    private const val EXPIRES_IN = 3600L

    /** The name of the shop that the test user has at first. */
    const val TEST_SHOP = "Test Shop"

    /** Its channel id, which the account list shows. */
    const val TEST_CHANNEL = "1000001"

    private val sessions get() = Backend.store.getOrPut("sessions") { mutableMapOf() }
    private val accounts get() = Backend.store.getOrPut("accounts") { mutableMapOf() }

    /** Shops that the user manages but that are not linked to the app yet (none at first): the list offers to link them. */
    val unlinkedAccounts get() = Backend.store.getOrPut("unlinkedAccounts") { mutableMapOf() }

    /** While true the account list is out of service (503), as during an outage. */
    @Volatile var accountsDown = false

    /** Sessions that have ended at the backend: every request bearing one of their tokens is refused (401). */
    internal val ended: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** Shops whose seller role the user has lost (the shop's admin took it away): every request about one is refused (403). */
    val revokedChannels: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** Ends every open session, as the backend does when they expire. */
    fun endSessions() {
        ended += sessions.keys
        sessions.clear()
    }

    override fun register(backend: Backend) {
        accounts.getOrPut(TEST_CHANNEL) { testShop(TEST_CHANNEL, TEST_SHOP) }
        backend.route("POST", "/v1/sdk-login") { openSession(it) }
        backend.route("POST", "/v1/refresh") { openSession(it) }
        backend.route("POST", "/v2/logout") { request ->
            sessions.remove(bearer(request))
            Backend.Response(200, "")
        }
        backend.route("GET", "/account/v1/accounts") { request ->
            if (bearer(request) !in sessions) return@route Backend.Response(401, """{"error":"unauthorized"}""")
            if (accountsDown) return@route Backend.Response(503, """{"error":"unavailable"}""")
            val list = accounts.values.map { it.jsonObject }
            backend.json(buildJsonObject {
                put("data", buildJsonArray { list.forEach { add(it) } })
                put("total", list.size)
            })
        }
        backend.route("GET", "/account/v1/unlinked-accounts") {
            val list = unlinkedAccounts.values.toList()
            backend.json(buildJsonObject { put("data", buildJsonArray { list.forEach { add(it) } }); put("total", list.size) })
        }
    }

    private fun bearer(request: Backend.Request): String? =
        request.headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value?.removePrefix("Bearer ")

    /** A LINE access token opens a session of the app's own; a missing token is refused. */
    private fun openSession(request: Backend.Request): Backend.Response {
        val lineToken = (request.json as? JsonObject)?.get("lineAccessToken")?.jsonPrimitive?.content
        if (lineToken.isNullOrBlank()) return Backend.Response(400, """{"error":"lineAccessToken is required"}""")
        val accessToken = UUID.randomUUID().toString()
        sessions[accessToken] = buildJsonObject { put("lineAccessToken", lineToken) }
        return Backend.json(buildJsonObject { put("accessToken", accessToken); put("expiresIn", EXPIRES_IN) })
    }

    fun testShop(id: String, name: String) = buildJsonObject {
        put("agency", "renvizo")
        put("renviZoId", id)
        put("type", "shop")
        put("bot", buildJsonObject {
            put("accountType", "business")
            put("activeStatus", "active")
            put("defaultSearchId", "@test$id")
            put("displayName", name)
            put("pictureUrl", "")
            put("planCode", "free")
            put("responseMode", "chat")
            put("regionCode", "TH")
            put("role", "admin")
            put("searchId", "@test$id")
        })
        put("channel", buildJsonObject { put("id", id) })
    }
}
