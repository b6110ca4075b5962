// Stand-in for the unleash-android client (io.getunleash), which the registry doesn't serve: the
// members the app calls. Like the real client it asks the proxy at `proxyUrl` for the toggles of its
// context (GET with userId and environment, the client key in Authorization) and answers from the
// last toggles fetched; the app points `proxyUrl` at the backend stand-in on this machine.
package io.getunleash

import io.getunleash.data.Payload
import io.getunleash.data.Variant
import io.getunleash.polling.PollingMode
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class UnleashConfig private constructor(val proxyUrl: String, val clientKey: String, val pollingMode: PollingMode?) {
    class Builder {
        private var proxyUrl = ""
        private var clientKey = ""
        private var pollingMode: PollingMode? = null
        fun proxyUrl(url: String) = apply { proxyUrl = url }
        fun clientKey(key: String) = apply { clientKey = key }
        fun pollingMode(mode: PollingMode) = apply { pollingMode = mode }
        fun build() = UnleashConfig(proxyUrl, clientKey, pollingMode)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class UnleashContext private constructor(val userId: String?, val environment: String?) {
    /** A builder started from this context. */
    fun newBuilder() = Builder().userId(userId).environment(environment)

    class Builder {
        private var userId: String? = null
        private var environment: String? = null
        fun userId(userId: String?) = apply { this.userId = userId }
        fun environment(environment: String?) = apply { this.environment = environment }
        fun build() = UnleashContext(userId, environment)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class UnleashClient(private val config: UnleashConfig, unleashContext: UnleashContext) {
    var unleashContext: UnleashContext = unleashContext
        private set

    @Volatile
    private var toggles: Map<String, Toggle> = emptyMap()

    private class Toggle(val enabled: Boolean, val variant: Variant)

    init {
        runCatching { fetch() }
    }

    fun isEnabled(toggleName: String, defaultValue: Boolean = false): Boolean =
        toggles[toggleName]?.enabled ?: defaultValue

    fun getVariant(toggleName: String): Variant = toggles[toggleName]?.variant ?: Variant("disabled", false)

    /** Takes the new context; the toggles for it are fetched when the update is waited for ([ContextUpdate.p]). */
    fun updateContext(context: UnleashContext): ContextUpdate {
        unleashContext = context
        return ContextUpdate { fetch() }
    }

    class ContextUpdate internal constructor(private val update: () -> Unit) {
        /** Waits for the update: fetches the toggles of the new context, or throws its failure. */
        fun p() = update()
    }

    private fun fetch() {
        val query = listOfNotNull(
            unleashContext.userId?.let { "userId=" + URLEncoder.encode(it, "UTF-8") },
            unleashContext.environment?.let { "environment=" + URLEncoder.encode(it, "UTF-8") },
        ).joinToString("&")
        val connection = URL(if (query.isEmpty()) config.proxyUrl else "${config.proxyUrl}?$query").openConnection() as HttpURLConnection
        connection.connectTimeout = 2000
        connection.readTimeout = 2000
        connection.setRequestProperty("Authorization", config.clientKey)
        val body = try {
            if (connection.responseCode != 200) error("Unleash proxy answered ${connection.responseCode}")
            connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
        toggles = Json.parseToJsonElement(body).jsonObject["toggles"]!!.jsonArray.associate { element ->
            val toggle = element.jsonObject
            val variant = toggle["variant"]?.jsonObject
            val payload = variant?.get("payload") as? JsonObject
            toggle["name"]!!.jsonPrimitive.content to Toggle(
                toggle["enabled"]!!.jsonPrimitive.boolean,
                Variant(
                    variant?.get("name")?.jsonPrimitive?.content ?: "disabled",
                    variant?.get("enabled")?.jsonPrimitive?.boolean ?: false,
                    payload?.let { Payload(it["type"]!!.jsonPrimitive.content, it["value"]!!.jsonPrimitive.content) },
                ),
            )
        }
    }
}
