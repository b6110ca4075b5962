// Part of the backend stand-in (see Backend.kt): the endpoints of settings, consent and feature
// toggles, kept in memory.
package backend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonArray

object SettingsRoutes : Backend.Routes {
    private const val TOGGLES = "unleash_toggles"

    override fun register(backend: Backend) = with(backend) {
        // The feature toggle service's proxy: the toggles that are on, as the client asks for them
        // with its key.
        route("GET", "/unleash/proxy") { request ->
            if (request.headers.entries.none { it.key.equals("Authorization", true) && it.value.isNotBlank() }) {
                return@route Backend.Response(401, """{"error":"no client key"}""")
            }
            val on = store[TOGGLES].orEmpty().values.filter { it.jsonObject["enabled"]!!.jsonPrimitive.boolean }
            json(buildJsonObject { put("toggles", JsonArray(on)) })
        }
        // The toggle service's admin side: turns a toggle on or off, with its variant if any.
        route("PUT", "/unleash/admin/features/{name}") { request ->
            val name = request.params.getValue("name")
            val body = request.json.jsonObject
            val toggle = JsonObject(body + buildJsonObject { put("name", name) })
            store.getOrPut(TOGGLES) { mutableMapOf() }[name] = toggle
            json(toggle)
        }
    }
}
