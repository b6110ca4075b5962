// Stand-in for the backend's chat endpoints: a channel's chat threads (pages newest first, default
// or spam, read marks, spammer marks), each thread's messages (in buckets of 20, the newest first; opening with its customer's message; what the seller posts is kept and
// becomes the thread's last message, an uploaded image as an image message, and the channel's open chat sockets get it as a CreateMessage update,
// as they get what a customer writes (customerWrites, which a test calls); a thread's uploads fail while a test's outage lasts)
// and the channel's shortcut messages (quick replies, at most 20); the channel's tags (at most 200: error
// USR.2.001), each counting the threads that carry it, added to and removed from a thread (the channel's sockets get
// AddTag or RemoveTag); thread search (each
// word of the query in the customer's name, the last message or a tag; pages from an offset); a thread's order pages;
// the images that customers sent; the channel's sticker packages (a fixed package of eight) and their images.
// Kept in memory in Backend.store["chatThreads"], ["chatMessages"], ["shortcutMessages"] and ["chatTags"]; a
// channel starts with a few customer threads, as a shop that customers have written to would.
package backend

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

object ChatRoutes : Backend.Routes {
    private const val BASE = "/channels/{channelId}/chat/v1"
    private const val SHORTCUT_LIMIT = 20
    const val STICKER_PACKAGE = "11537"
    private val threads get() = Backend.store.getOrPut("chatThreads") { mutableMapOf() }
    private val messages get() = Backend.store.getOrPut("chatMessages") { mutableMapOf() }
    private val shortcuts get() = Backend.store.getOrPut("shortcutMessages") { mutableMapOf() }
    private val channelTags get() = Backend.store.getOrPut("chatTags") { mutableMapOf() }
    private const val TAG_LIMIT = 200
    private const val BUCKET = 20

    override fun register(backend: Backend) {
        ChatSocket.start()
        registerReads(backend)
        backend.route("GET", "$BASE/threads") { request ->
            val spam = request.query["isSpammer"].toBoolean()
            val lte = request.query["timestamp__lte"]?.toLongOrNull() ?: Long.MAX_VALUE
            val gte = request.query["timestamp__gte"]?.toLongOrNull() ?: Long.MIN_VALUE
            val limit = request.query["limit"]?.toIntOrNull() ?: 20
            val all = of(request).filter { it.flag("isSpammer") == spam }
            val page = all.filter { it.time in gte..lte }.sortedByDescending { it.time }.take(limit)
            Backend.json(buildJsonObject {
                put("data", JsonArray(page))
                put("total", all.size)
                put("firstTimestamp", page.firstOrNull()?.time ?: 0)
                put("lastTimestamp", page.lastOrNull()?.time ?: 0)
            })
        }
        backend.route("GET", "$BASE/search/threads") { request ->
            // Every word of the query is in the customer's name, the last message or a tag; a widget status asks for it too.
            val words = request.query["query"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            val found = of(request).filter { it.flag("isSpammer") == request.query["isSpammer"].toBoolean() }.filter { thread ->
                val text = listOf(thread["user"]!!.jsonObject.text("displayName"), thread["lastMessage"]!!.jsonObject.text("text"))
                    .plus(thread["tags"]!!.jsonArray.map { it.jsonPrimitive.content }).joinToString(" ").lowercase()
                words.all { it in text } && request.query["widgetStatus"].let { it == null || thread.text("widgetStatus") == it }
            }.sortedByDescending { it.time }
            val page = found.drop(request.query["from"]?.toIntOrNull() ?: 0).take(request.query["size"]?.toIntOrNull() ?: 20)
            Backend.json(buildJsonObject {
                put("data", JsonArray(page)); put("total", found.size)
                put("firstTimestamp", page.firstOrNull()?.time ?: 0); put("lastTimestamp", page.lastOrNull()?.time ?: 0)
            })
        }
        backend.route("GET", "$BASE/threads/{threadId}") { request ->
            thread(request)?.let { Backend.json(buildJsonObject { put("data", it) }) } ?: notFound
        }
        backend.route("PUT", "$BASE/threads/{threadId}/read") { request ->
            thread(request)?.let {
                update(request, it, "isRead" to JsonPrimitive(true), "unreadCount" to JsonPrimitive(0))
                Backend.json(buildJsonObject { put("message", "read"); put("status", true) })
            } ?: notFound
        }
        listOf("PUT" to true, "DELETE" to false).forEach { (method, spammer) ->
            backend.route(method, "$BASE/threads/{threadId}/spammer") { request ->
                thread(request)?.let {
                    update(request, it, "isSpammer" to JsonPrimitive(spammer))
                    Backend.json(JsonObject(emptyMap()))
                } ?: notFound
            }
        }
        backend.route("POST", "$BASE/threads/{threadId}/chat") { request ->
            val thread = thread(request) ?: return@route notFound
            val sent = request.json.jsonObject["messages"]?.jsonArray.orEmpty().map { it.jsonObject }
            if (sent.isEmpty()) return@route Backend.Response(400, """{"error":"messages are required"}""")
            post(request, thread, sent)
        }
        // An uploaded image (a multipart "file" part) is posted to the thread as an image message; its content is served as a placeholder.
        backend.route("POST", "$BASE/threads/{threadId}/content") { request ->
            val thread = thread(request) ?: return@route notFound
            // A thread's next uploads fail while Backend.store["chatUploadOutages"][threadId] counts any (an outage a test sets).
            val outages = Backend.store.getOrPut("chatUploadOutages") { mutableMapOf() }
            val left = outages[request.params["threadId"]!!]?.jsonPrimitive?.int ?: 0
            if (left > 0) return@route Backend.Response(500, """{"error":"upload failed"}""").also { outages[request.params["threadId"]!!] = JsonPrimitive(left - 1) }
            val name = Regex("name=\"file\"; filename=\"([^\"]+)\"").find(request.body)?.groupValues?.get(1)
                ?: return@route Backend.Response(400, """{"error":"file is required"}""")
            val url = "http://127.0.0.1:${Backend.PORT}/chat-content/${System.nanoTime()}-$name"
            post(request, thread, listOf(buildJsonObject { put("type", "image"); put("originalContentUrl", url); put("previewImageUrl", url) }))
        }
    }

    /** The customer of [threadId] on [channel] writes [text] (the customer's side of the chat, which a test plays): posted as the seller's messages are. */
    fun customerWrites(channel: String, threadId: String, text: String) = synchronized(Backend.store) {
        val request = Backend.Request("POST", "", mapOf("channelId" to channel, "threadId" to threadId), emptyMap(), emptyMap(), "")
        post(request, thread(request)!!, listOf(buildJsonObject { put("type", "text"); put("text", text) }), customer = true)
    }

    /**
     * Posts the seller's (or, [customer], the thread's customer's) [sent] messages to [thread]: kept in its conversation,
     * the thread's last message, reported on the chat socket.
     */
    private fun post(request: Backend.Request, thread: JsonObject, sent: List<JsonObject>, customer: Boolean = false): Backend.Response {
        val threadId = request.params["threadId"]!!
        val kept = conversation(request, thread)
        val sender = if (customer) thread["user"]!!.jsonObject.text("userId")!! else "seller"
        val ids = sent.indices.map { "${if (customer) "c" else "m"}${kept.count { m -> (m.jsonObject.text("sender") == "seller") != customer } + it + 1}-$threadId" }
        val now = nanos(Instant.now())
        messages[threadId] = JsonArray(kept + sent.mapIndexed { i, message ->
            buildJsonObject {
                put("channelId", request.params["channelId"]); put("threadId", threadId)
                put("messageId", ids[i]); put("bucketId", "1"); put("nextBucketId", ""); put("prevBucketId", "")
                put("message", message); put("sender", sender); put("senderType", if (customer) "user" else "admin"); put("timestamp", now / 1_000_000 + i)
            }
        })
        val last = sent.last()
        update(request, thread, "timestamp" to JsonPrimitive(now), "lastMessage" to buildJsonObject {
            put("sender", sender); put("type", last.text("type")); put("text", last.text("text") ?: "")
        })
        thread(request)?.let { updated ->
            // The live update's times are Unix seconds with a fraction (the REST threads' are nanoseconds, their messages' milliseconds).
            fun seconds(key: String) = key to JsonPrimitive((updated[key]?.jsonPrimitive?.long ?: now) / 1e9)
            ChatSocket.push(request.params["channelId"]!!, "CreateMessage", JsonObject(updated + mapOf(
                "senderType" to JsonPrimitive(if (customer) "user" else "admin"), "userJustSent" to JsonPrimitive(customer), "adminJustRead" to JsonPrimitive(false),
                seconds("timestamp"), seconds("userReadAt"), "updatedAt" to JsonPrimitive(now / 1e9),
                "lastMessage" to JsonObject(updated["lastMessage"]!!.jsonObject + mapOf("id" to JsonPrimitive(ids.last()), "senderUserId" to JsonPrimitive(sender))),
                "user" to JsonObject(updated["user"]!!.jsonObject + ("id" to updated["user"]!!.jsonObject["userId"]!!)),
            )))
        }
        return Backend.json(buildJsonObject { put("messageIds", JsonArray(ids.map(::JsonPrimitive))) })
    }

    private fun registerReads(backend: Backend) {
        backend.route("GET", "$BASE/threads/{threadId}/chat") { request ->
            val thread = thread(request) ?: return@route notFound
            if (MaintenanceRoutes.active("chat.slot1")) return@route Backend.Response(503, """{"error":"under maintenance"}""")
            val kept = conversation(request, thread)
            // In buckets of BUCKET messages, oldest first: no bucketId asks for the newest; each message names the bucket before its own.
            val last = (kept.size + BUCKET - 1) / BUCKET
            val bucket = request.query["bucketId"]?.toIntOrNull()?.coerceIn(1, last) ?: last
            val page = kept.drop((bucket - 1) * BUCKET).take(BUCKET).map { JsonObject(it.jsonObject + mapOf("bucketId" to JsonPrimitive("$bucket"),
                "prevBucketId" to JsonPrimitive(if (bucket > 1) "${bucket - 1}" else ""), "nextBucketId" to JsonPrimitive(if (bucket < last) "${bucket + 1}" else ""))) }
            Backend.json(buildJsonObject { put("data", JsonArray(page.reversed())); put("size", kept.size) })
        }
        // The chat's order pages (chat_order_base_url): a thread's customer's orders, or a new order for them.
        listOf("orders" to "Orders of", "orders/new" to "New order for").forEach { (path, heading) ->
            backend.route("GET", "/chat-orders/channels/{channelId}/$path") { request ->
                val thread = of(request).firstOrNull { it.text("threadId") == request.query["threadId"] } ?: return@route notFound
                val name = thread["user"]!!.jsonObject.text("displayName")
                Backend.Response(200, "<!DOCTYPE html><html><body><h1>$heading $name</h1><p>No orders yet.</p></body></html>", "text/html")
            }
        }
        // An image that a customer sent (an image message's content): a plain placeholder image.
        backend.route("GET", "/chat-content/{name}") { AnnouncementRoutes.solidSquare("\u0040\u0070\u0010") }
        // The chat's note page (chat_web_base_url): the page that the note screen hands its thread to (chat-note.js's loadNote).
        backend.route("GET", "/chat-web/channels/{channelId}/notes") { _ ->
            Backend.Response(200, "<!DOCTYPE html><html><body><h1 id=\"title\">Notes</h1><script>window.loadNote = function(thread) " +
                "{ document.getElementById('title').textContent = 'Notes about ' + thread.user.displayName; };</script></body></html>", "text/html")
        }
        // The chat's product page: the shop's products to send a thread's customer.
        backend.route("GET", "/chat-web/channels/{channelId}/products") { request ->
            val thread = of(request).firstOrNull { it.text("threadId") == request.query["threadId"] } ?: return@route notFound
            Backend.Response(200, "<!DOCTYPE html><html><body><h1>Products for ${thread["user"]!!.jsonObject.text("displayName")}</h1></body></html>", "text/html")
        }
        backend.route("GET", "/channels/{channelId}/tags/v1/manual") { request ->
            val used = of(request).flatMap { thread -> thread["tags"]!!.jsonArray.map { it.jsonPrimitive.content } }
            val list = tagsOf(request).map { tag -> JsonObject(tag + ("followerCount" to JsonPrimitive(used.count { it == tag.text("name") }))) }
                .sortedByDescending { it["followerCount"]!!.jsonPrimitive.long }.take(request.query["size"]?.toIntOrNull() ?: 200)
            Backend.json(buildJsonObject { put("data", JsonArray(list)); put("total", list.size); put("totalManual", list.size); put("totalSemiAuto", 0) })
        }
        listOf("POST", "DELETE").forEach { method ->
            backend.route(method, "/channels/{channelId}/tags/v1/manual/users/{threadId}") { request ->
                val thread = thread(request) ?: return@route notFound
                val name = request.json.jsonObject.text("name")
                if (name.isNullOrBlank()) return@route Backend.Response(400, """{"error":{"_error":"name is required","code":"USR.2.000"}}""")
                val names = thread["tags"]!!.jsonArray.map { it.jsonPrimitive.content }
                // The channel's open chat sockets hear of a tag put on or taken off a thread (AddTag, RemoveTag).
                fun tell(type: String) = ChatSocket.push(request.params["channelId"]!!, type, buildJsonObject {
                    put("channelId", request.params["channelId"]); put("threadId", request.params["threadId"]); put("tags", JsonArray(listOf(JsonPrimitive(name))))
                })
                if (method == "DELETE") {
                    update(request, thread, "tags" to JsonArray((names - name).map(::JsonPrimitive)))
                    if (name in names) tell("RemoveTag")
                    return@route Backend.json(buildJsonObject { put("success", name in names) })
                }
                val tags = tagsOf(request)
                if (tags.none { it.text("name") == name }) {
                    if (tags.size >= TAG_LIMIT) return@route Backend.Response(400, """{"error":{"_error":"tag limit reached","code":"USR.2.001"}}""")
                    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
                    channelTags[request.params["channelId"]!!] = JsonArray(tags + buildJsonObject {
                        put("id", "tag-${tags.size + 1}"); put("channelId", request.params["channelId"]); put("name", name)
                        put("type", "manual"); put("createdAt", now); put("updatedAt", now)
                    })
                }
                if (name !in names) update(request, thread, "tags" to JsonArray((names + name).map(::JsonPrimitive))).also { tell("AddTag") }
                Backend.Response(200, "")
            }
        }
        backend.route("GET", "$BASE/stickers") {
            Backend.json(buildJsonObject {
                put("stickers", JsonArray(listOf(buildJsonObject {
                    put("packageId", STICKER_PACKAGE); put("stickers", JsonArray((1..8).map { buildJsonObject { put("id", "${STICKER_PACKAGE}0$it") } }))
                })))
            })
        }
        backend.route("GET", "/stickers/{file}") { AnnouncementRoutes.solidSquare("\u0060\u00c0\u00f0") }
        backend.route("GET", "$BASE/shortcut-messages") { request ->
            val list = shortcutsOf(request)
            Backend.json(buildJsonObject { put("total", list.size); put("data", JsonArray(list)) })
        }
        backend.route("POST", "$BASE/shortcut-messages") { request ->
            val text = request.json.jsonObject.text("text")
            if (text.isNullOrBlank()) return@route Backend.Response(400, """{"error":"text is required"}""")
            val list = shortcutsOf(request)
            if (list.size >= SHORTCUT_LIMIT) return@route Backend.Response(409, """{"error":"shortcut message limit reached"}""")
            val id = (shortcuts["lastId"]?.jsonPrimitive?.long ?: 0) + 1
            shortcuts["lastId"] = JsonPrimitive(id)
            val item = buildJsonObject {
                put("id", id); put("text", text); put("channelId", request.params["channelId"])
                put("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
            }
            shortcuts[request.params["channelId"]!!] = JsonArray(list + item)
            Backend.json(item)
        }
        backend.route("DELETE", "$BASE/shortcut-messages/{id}") { request ->
            val list = shortcutsOf(request)
            val left = list.filterNot { it.text("id") == request.params["id"] }
            if (left.size == list.size) return@route notFound
            shortcuts[request.params["channelId"]!!] = JsonArray(left)
            Backend.json(JsonObject(emptyMap()))
        }
    }

    private val notFound = Backend.Response(404, """{"error":"not found"}""")
    private val JsonElement.time get() = jsonObject["timestamp"]!!.jsonPrimitive.long
    private fun JsonElement.flag(name: String) = jsonObject[name]!!.jsonPrimitive.boolean
    private fun JsonObject.text(name: String) = this[name]?.jsonPrimitive?.contentOrNull
    private fun nanos(instant: Instant) = instant.toEpochMilli() * 1_000_000

    private fun shortcutsOf(request: Backend.Request) =
        (shortcuts[request.params["channelId"]!!] as? JsonArray).orEmpty().map { it.jsonObject }

    private fun tagsOf(request: Backend.Request) =
        (channelTags[request.params["channelId"]!!] as? JsonArray).orEmpty().map { it.jsonObject }

    private fun thread(request: Backend.Request) = of(request).firstOrNull { it.text("threadId") == request.params["threadId"] }

    private fun update(request: Backend.Request, thread: JsonObject, vararg changes: Pair<String, JsonElement>) {
        val channel = request.params["channelId"]!!
        threads[channel] = JsonArray(of(request).map { if (it === thread) JsonObject(it + changes) else it })
    }

    /** A thread's messages, oldest first: it opens with its customer's message. */
    private fun conversation(request: Backend.Request, thread: JsonObject) =
        messages.getOrPut(thread.text("threadId")!!) { JsonArray(listOf(opening(request, thread))) } as JsonArray

    /** The customer's message that a thread starts with. */
    private fun opening(request: Backend.Request, thread: JsonObject) = buildJsonObject {
        val user = thread["user"]!!.jsonObject
        put("channelId", request.params["channelId"]); put("threadId", thread.text("threadId"))
        put("messageId", "c1-${thread.text("threadId")}"); put("bucketId", "1"); put("nextBucketId", ""); put("prevBucketId", "")
        put("message", buildJsonObject { put("type", "text"); put("text", "Hello from ${user.text("displayName")}") })
        put("sender", user.text("userId")); put("senderType", "user"); put("timestamp", thread["timestamp"]!!.jsonPrimitive.long / 1_000_000 - 1)
    }

    /** A channel's threads; a channel starts with three customers' threads, one of them marked as spam, one (Ben's) unfollowed by its customer. */
    private fun of(request: Backend.Request): List<JsonObject> {
        val channel = request.params["channelId"]!!
        return (threads.getOrPut(channel) {
            val now = nanos(Instant.now())
            JsonArray(listOf("Aiko" to false, "Ben" to false, "Chai" to true).mapIndexed { i, (name, spam) ->
                buildJsonObject {
                    put("channelId", channel); put("threadId", "thread-${i + 1}"); put("isRead", i != 0)
                    put("lastMessage", buildJsonObject { put("sender", "user-${i + 1}"); put("text", "Hello from $name"); put("type", "text") })
                    put("tags", JsonArray(emptyList())); put("timestamp", now - i * 60_000_000_000L)
                    put("unreadCount", if (i == 0) 2 else 0)
                    put("user", buildJsonObject {
                        put("userId", "user-${i + 1}"); put("displayName", name); put("pictureUrl", ""); put("statusMessage", "")
                    })
                    put("userStatus", if (name == "Ben") "unfollow" else "follow"); put("userReadAt", now - i * 60_000_000_000L); put("isSpammer", spam)
                }
            })
        } as JsonArray).map { it.jsonObject }
    }
}
