// Stand-in for the backend's in-app announcements: a channel's announcements, of which the seller
// can turn each off ("do not show again"), kept in memory in Backend.store["announcements"] and
// ["announcementsHidden"]. A channel starts with one announcement, as a shop that the backend has
// news for would.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object AnnouncementRoutes : Backend.Routes {
    private const val BASE = "channels/{channelId}/e-commerce/api/v1/announcements"
    /** A channel's announcements, as the app reads them. */
    val announcements get() = Backend.store.getOrPut("announcements") { mutableMapOf() }
    /** The ids of the announcements that a channel's seller turned off. */
    val hidden get() = Backend.store.getOrPut("announcementsHidden") { mutableMapOf() }

    override fun register(backend: Backend) {
        backend.route("GET", BASE) { request ->
            val channel = request.params.getValue("channelId")
            val off = hidden[channel]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            val shown = of(channel).filter { (it as JsonObject).getValue("id").jsonPrimitive.content !in off }
            Backend.json(buildJsonObject { put("announcements", JsonArray(shown)) })
        }
        backend.route("POST", "$BASE/{announcementId}/do-not-show-again") { request ->
            val channel = request.params.getValue("channelId")
            val id = request.params.getValue("announcementId")
            if (of(channel).none { (it as JsonObject).getValue("id").jsonPrimitive.content == id }) {
                return@route Backend.Response(404, """{"error":"announcement not found"}""")
            }
            val off = hidden[channel]?.jsonArray.orEmpty()
            hidden[channel] = JsonArray(off + JsonPrimitive(id))
            Backend.json(JsonObject(emptyMap()))
        }
        // The announcement's picture: a plain placeholder, one solid green square (a 4x4 BMP, whose
        // bytes all fit the server's text body).
        backend.route("GET", "static/announcement.png") { solidSquare("\u0010\u0060\u0020") }
    }

    /** A 4x4 BMP of one colour (a pixel's blue, green and red bytes); the product images' placeholder is one too. */
    fun solidSquare(pixel: String) = Backend.Response(200, header + pixel.repeat(16), "image/bmp")

    private val header = listOf(
        0x42, 0x4D, 0x66, 0, 0, 0, 0, 0, 0, 0, 0x36, 0, 0, 0, 0x28, 0, 0, 0, 4, 0, 0, 0, 4, 0, 0, 0,
        1, 0, 0x18, 0, 0, 0, 0, 0, 0x30, 0, 0, 0, 0x13, 0x0B, 0, 0, 0x13, 0x0B, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    ).joinToString("") { it.toChar().toString() }

    private fun of(channel: String) = announcements.getOrPut(channel) {
        JsonArray(listOf(buildJsonObject {
            put("id", "welcome-$channel")
            put("name", "New: flash sales")
            put("imageUrl", "http://127.0.0.1:${Backend.PORT}/static/announcement.png")
            put("linkUrl", "sellerapp-fragment://my-shop/getting-started")
            put("currentTab", true)
        }))
    }.jsonArray
}
