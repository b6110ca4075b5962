// Stand-in for the shop-information endpoints (paths in ShopApi): each channel's shop is kept in memory
// (Backend.store["shops"]), made at first from the signed-in account's shop, and updated with what the
// app sends, with its shipping methods (Backend.store["shippingMethods"], none at first); the trusted-seller badge is the shop's own flag (Backend.store["sellerBadges"]), off until set;
// the seller OTP's verified number becomes the shop admin's phone number.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object ShopRoutes : Backend.Routes {
    private const val SHOP = "/channels/{channelId}/e-commerce/api/v1/shop"
    private val shops get() = Backend.store.getOrPut("shops") { mutableMapOf() }
    private val badges get() = Backend.store.getOrPut("sellerBadges") { mutableMapOf() }

    /** The fields of the shop that the app may change, by their wire names. */
    private val editable = listOf("email", "telephone", "address", "sub_district", "district", "province", "postcode",
        "admin_line_id", "admin_fullname", "admin_email", "admin_phone_number")

    override fun register(backend: Backend) {
        backend.route("GET", SHOP) { backend.json(buildJsonObject { put("data", shop(it.params.getValue("channelId"))) }) }
        backend.route("PUT", SHOP) { request ->
            val id = request.params.getValue("channelId")
            val sent = request.json as? JsonObject ?: return@route Backend.Response(400, """{"error_code":"required","error_message":"Required."}""")
            shops[id] = JsonObject(shop(id) + sent.filterKeys { it in editable })
            Backend.Response(200, "{}")
        }
        backend.route("GET", "$SHOP/shipment") { request ->
            val methods = Backend.store["shippingMethods"]?.get(request.params.getValue("channelId")) ?: JsonArray(emptyList())
            backend.json(buildJsonObject { put("data", methods); put("success", true) })
        }
        backend.route("GET", "$SHOP/seller-badge") { request ->
            val badge = badges[request.params.getValue("channelId")] ?: JsonPrimitive(false)
            backend.json(buildJsonObject { put("data", buildJsonObject { put("has_seller_badge", badge) }) })
        }
    }

    /** The seller's mobile number, verified by the seller OTP: the shop admin's phone number from now on. */
    fun verifyAdminPhone(id: String, number: JsonElement) {
        shops[id] = JsonObject(shop(id) + mapOf("admin_phone_number" to number, "is_verified_admin_phone_number" to JsonPrimitive(true)))
    }

    /** The channel's shop: at first, the account's shop under its name, created now. */
    private fun shop(id: String) = shops.getOrPut(id) {
        val bot = Backend.store["accounts"]?.get(id)?.jsonObject?.get("bot")?.jsonObject
        buildJsonObject {
            put("id", id.toLongOrNull() ?: 0L)
            editable.forEach { put(it, null as String?) }
            put("country", "TH")
            put("shop_name", bot?.get("displayName")?.jsonPrimitive?.content ?: id)
            put("shop_profile_image_url", bot?.get("pictureUrl")?.jsonPrimitive?.content ?: "")
            put("search_id", bot?.get("searchId")?.jsonPrimitive?.content ?: "")
            put("random_id", id)
            put("seller_status", "NORMAL")
            put("is_terminate", false)
            put("created_at", ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            put("is_verified_admin_phone_number", false)
        }
    }.jsonObject
}
