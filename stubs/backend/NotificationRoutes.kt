// Stand-in for the backend's notification endpoints: a channel's global notifications (list, read
// marks, unread counter) and the device tokens registered for push, kept in memory in
// Backend.store["notifications"], ["notificationCounters"] and ["deviceTokens"]. A channel starts
// with a few notifications, as a shop that the backend has told of things would.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object NotificationRoutes : Backend.Routes {
    private const val BASE = "/channels/{channel_id}/mobile/v1"
    private val notifications get() = Backend.store.getOrPut("notifications") { mutableMapOf() }
    /** A channel's counter: the createdAt (epoch seconds) up to which its unread count was cleared. */
    private val counters get() = Backend.store.getOrPut("notificationCounters") { mutableMapOf() }
    /** The device tokens registered for a channel's push notifications. */
    val deviceTokens get() = Backend.store.getOrPut("deviceTokens") { mutableMapOf() }

    override fun register(backend: Backend) {
        backend.route("GET", "$BASE/notifications/counter") { request ->
            val channel = channelOf(request)
            val clearedAt = counters[channel]?.jsonPrimitive?.contentOrNull?.toLong() ?: 0L
            val count = of(channel).count { it.status == "unread" && it.createdAt > clearedAt }
            Backend.json(buildJsonObject { put("data", buildJsonObject { put("count", count) }) })
        }
        backend.route("POST", "$BASE/notifications/counter/read") { request ->
            val channel = channelOf(request)
            counters[channel] = JsonPrimitive((of(channel).maxOfOrNull { it.createdAt } ?: 0L).toString())
            Backend.json(JsonObject(emptyMap()))
        }
        backend.route("GET", "$BASE/notifications") { request ->
            val before = request.query["before"]?.toLongOrNull() ?: Long.MAX_VALUE
            val limit = request.query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val all = of(channelOf(request))
            val page = all.filter { it.createdAt < before }.sortedByDescending { it.createdAt }.take(limit)
            Backend.json(buildJsonObject {
                page.firstOrNull()?.let { put("firstTimestamp", it.createdAt.toString()) }
                page.lastOrNull()?.let { put("lastTimestamp", it.createdAt.toString()) }
                put("total", all.size)
                put("data", JsonArray(page.map { it.json }))
            })
        }
        backend.route("POST", "$BASE/notifications/read-all") { request ->
            // markReadAt is in nanoseconds: each notification created up to then is read.
            val until = request.json.jsonObject["markReadAt"]?.jsonPrimitive?.contentOrNull?.toLongOrNull()
                ?: return@route Backend.Response(400, """{"error":"markReadAt is required"}""")
            of(channelOf(request)).filter { it.createdAt <= until / 1_000_000_000 }.forEach { read(it) }
            Backend.json(JsonObject(emptyMap()))
        }
        backend.route("POST", "$BASE/notifications/{notification_id}/read") { request ->
            val item = of(channelOf(request)).firstOrNull { it.id == request.params["notification_id"] }
                ?: return@route Backend.Response(404, """{"error":"notification not found"}""")
            read(item)
            Backend.json(JsonObject(emptyMap()))
        }
        listOf("register", "deregister").forEach { action ->
            backend.route("POST", "$BASE/$action") { request ->
                val token = request.json.jsonObject["token"]?.jsonPrimitive?.contentOrNull
                if (token.isNullOrBlank()) return@route Backend.Response(400, """{"error":"token is required"}""")
                val channel = request.params["channel_id"]!!
                val tokens = (deviceTokens[channel] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }.toMutableSet()
                if (action == "register") tokens += token else tokens -= token
                deviceTokens[channel] = JsonArray(tokens.map(::JsonPrimitive))
                Backend.json(JsonObject(emptyMap()))
            }
        }
    }

    private class Item(val json: JsonObject) {
        val id get() = json["id"]!!.jsonPrimitive.content
        val status get() = json["status"]!!.jsonPrimitive.content
        val createdAt get() = json["createdAt"]!!.jsonPrimitive.content.toLong()
    }

    private fun channelOf(request: Backend.Request) = request.params["channel_id"]!!

    private fun read(item: Item) {
        notifications[item.id] = JsonObject(item.json + ("status" to JsonPrimitive("read")))
    }

    /** The channel's notifications, seeded on its first request. */
    private fun of(channel: String): List<Item> {
        var found = notifications.values.map { Item(it.jsonObject) }.filter { it.json["renviZoId"]?.jsonPrimitive?.content == channel }
        if (found.isEmpty() && counters[channel] == null) {
            val now = System.currentTimeMillis() / 1000
            listOf(
                Triple("announcement", "New shipping rates", "Shipping rates change next month."),
                Triple("info", "Payout sent", "Your weekly payout is on its way."),
                Triple("other", "Tips for your shop", "Add photos to each product to sell more."),
            ).forEachIndexed { index, (category, title, body) ->
                val id = "$channel-n${index + 1}"
                notifications[id] = buildJsonObject {
                    put("id", id); put("title", title); put("body", body); put("category", category)
                    put("url", ""); put("mobileUrl", if (index == 0) "http://127.0.0.1:${Backend.PORT}/notice/$id" else "")
                    put("status", "unread"); put("createdAt", (now - 3600L * (index + 1)).toString())
                    put("icon", ""); put("renviZoId", channel); put("source", "backend")
                }
            }
            counters[channel] = JsonPrimitive("0")
            found = notifications.values.map { Item(it.jsonObject) }.filter { it.json["renviZoId"]?.jsonPrimitive?.content == channel }
        }
        return found
    }
}
