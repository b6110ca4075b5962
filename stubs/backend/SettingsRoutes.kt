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
import java.util.UUID

object SettingsRoutes : Backend.Routes {
    private const val TOGGLES = "unleash_toggles"
    private const val PREFERENCES = "channel_preferences"
    private const val AGENCY_CONSENTS = "agency_consents"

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

        // Agency consent: each channel's preference, and the agencies that the seller has consented to.
        route("GET", "/channels/{channel_id}/admin/v1/preference") { request ->
            json(preference(request.params.getValue("channel_id"), null))
        }
        route("POST", "/channels/{channel_id}/admin/v1/accept-consent") { request ->
            json(preference(request.params.getValue("channel_id"), true))
        }
        route("POST", "/admin/v1/consents/{agency}") { request ->
            val agency = request.params.getValue("agency")
            val consent = store.getOrPut(AGENCY_CONSENTS) { mutableMapOf() }.getOrPut(agency) {
                userPreference(agency, true, "customer-" + UUID.randomUUID())
            }
            json(buildJsonObject { put("data", consent) })
        }
    }

    /** A channel's preference, its consent set to [consented] when given. */
    private fun Backend.preference(channelId: String, consented: Boolean?): JsonObject {
        val preferences = store.getOrPut(PREFERENCES) { mutableMapOf() }
        val kept = preferences[channelId]?.jsonObject
        val preference = userPreference(
            channelId,
            consented ?: kept?.get("consented")?.jsonPrimitive?.boolean ?: false,
            kept?.get("customerId")?.jsonPrimitive?.content ?: ("customer-" + UUID.randomUUID()),
        )
        preferences[channelId] = preference
        return buildJsonObject { put("data", preference) }
    }

    private fun userPreference(businessId: String, consented: Boolean, customerId: String) = buildJsonObject {
        put("businessId", businessId)
        put("consented", consented)
        put("onboarded", true)
        put("customerId", customerId)
    }
}
