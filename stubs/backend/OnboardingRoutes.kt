// Stand-in for the shop onboarding's endpoints (paths in ShopGettingStartedService, SelraDexApi and
// OnboardingApi): each channel's getting-started steps are kept in memory (Backend.store["gettingStarted"]),
// all pending at first; the seller verification's OTP request keeps a new code and reference code for the
// number (Backend.store["sellerOtps"], what the SMS would carry), and its verification checks them and makes the
// number the shop admin's phone (ShopRoutes); the OTP step's completion and the shop's friendship
// (Backend.store["myShopFriends"]) are kept by channel; so are the
// wizard's example product (Backend.store["onboardingProducts"]: a name, a category, a price and an image are required,
// and saving it completes the product step) and its form drafts (Backend.store["onboardingDrafts"], by channel and key).
package backend

import kotlin.random.Random
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object OnboardingRoutes : Backend.Routes {
    private const val ONBOARDING = "/channels/{channelId}/e-commerce/payment-onboarding/api/v1/onboarding"
    private const val SELLER_OTP = "/channels/{channel_id}/e-commerce/seller-otp/api/v1/shops"
    private val steps get() = Backend.store.getOrPut("gettingStarted") { mutableMapOf() }
    private val friends get() = Backend.store.getOrPut("myShopFriends") { mutableMapOf() }
    private val drafts get() = Backend.store.getOrPut("onboardingDrafts") { mutableMapOf() }

    /** The example product that each channel's wizard saved. */
    val products get() = Backend.store.getOrPut("onboardingProducts") { mutableMapOf() }

    /** The OTPs sent, by channel (the latest one counts): the number, the reference code and the code. */
    val otps get() = Backend.store.getOrPut("sellerOtps") { mutableMapOf() }

    /** The topics of the getting-started steps: shop info, shipping, product, MyPayment, OTP. */
    private val topics = listOf("T005" to "Shop info", "T002" to "Shipping", "T003" to "Product", "T006" to "MyPayment", "T007" to "Verify phone")

    /** The channel's steps that are done. */
    fun done(channelId: String): List<String> = steps[channelId]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

    fun markDone(channelId: String, topic: String) {
        steps[channelId] = JsonArray((done(channelId) + topic).distinct().map(::JsonPrimitive))
    }

    private fun errors(field: String, code: String) =
        Backend.json(buildJsonObject { put("message", code); putJsonObject("errorCodes") { putJsonArray(field) { add(JsonPrimitive(code)) } } }, status = 400)

    override fun register(backend: Backend) {
        backend.route("GET", "/channels/{channelId}/e-commerce/api/v1/shop/getting-started") { request ->
            val done = done(request.params.getValue("channelId"))
            backend.json(buildJsonObject {
                putJsonObject("data") {
                    putJsonArray("tutorials") {
                        topics.forEach { (topic, name) ->
                            add(buildJsonObject {
                                put("action", "sellerapp-fragment://onboarding/form"); put("topic", topic)
                                put("description", name); put("name", name); put("done", topic in done)
                            })
                        }
                    }
                    put("liff_url", ""); put("first_order", false); put("shop_tier", "NEWBIE")
                    putJsonObject("vacation") { put("status", false); put("started_at", JsonNull); put("ended_at", JsonNull) }
                }
            })
        }
        backend.route("POST", "$SELLER_OTP/otp") { request ->
            val number = request.json.jsonObject["phoneNumber"]?.jsonPrimitive?.content.orEmpty()
            if (!Regex("0\\d{9}").matches(number)) return@route errors("phoneNumber", "otp_contact_tel_invalid")
            val refCode = List(6) { ('A'..'Z').random() }.joinToString("")
            otps[request.params.getValue("channel_id")] = buildJsonObject {
                put("phoneNumber", number); put("refCode", refCode); put("pinCode", "%06d".format(Random.nextInt(1_000_000)))
            }
            backend.json(buildJsonObject { putJsonObject("data") { put("to", number); put("refCode", refCode) } })
        }
        backend.route("POST", "$SELLER_OTP/otp-verify") { request ->
            val body = request.json.jsonObject
            val sent = otps[request.params.getValue("channel_id")]?.jsonObject
            when {
                sent == null || sent["refCode"] != body["refCode"] -> errors("refCode", "otp_ref_code_invalid")
                sent["pinCode"] != body["pinCode"] -> errors("pinCode", "otp_pin_invalid")
                else -> {
                    ShopRoutes.verifyAdminPhone(request.params.getValue("channel_id"), sent.getValue("phoneNumber"))
                    backend.json(buildJsonObject { put("success", true) })
                }
            }
        }
        backend.route("POST", "$ONBOARDING/complete-otp-step") { request ->
            markDone(request.params.getValue("channelId"), "T007")
            Backend.Response(200, "{}")
        }
        backend.route("GET", "$ONBOARDING/product") { request ->
            val product = products[request.params.getValue("channelId")] ?: return@route Backend.Response(404, "{}")
            backend.json(buildJsonObject { put("data", product) })
        }
        for (method in listOf("POST", "PUT")) backend.route(method, "$ONBOARDING/product") { request ->
            val channelId = request.params.getValue("channelId")
            val sent = request.json.jsonObject
            fun text(key: String) = sent[key]?.jsonPrimitive?.content.orEmpty()
            val missing = listOf("productName", "categoryId", "price", "imgUrl").filter { text(it).isBlank() }
            if (missing.isNotEmpty()) return@route Backend.json(buildJsonObject {
                putJsonObject("errorCodes") { missing.forEach { putJsonArray(it) { add(JsonPrimitive("required")) } } }
            }, status = 400)
            val id = sent["productId"]?.jsonPrimitive?.content?.toLongOrNull() ?: (9000L + products.size)
            products[channelId] = kotlinx.serialization.json.JsonObject(sent + ("productId" to JsonPrimitive(id)))
            markDone(channelId, "T003")
            if (method == "PUT") Backend.Response(200, "{}")
            else backend.json(buildJsonObject { putJsonObject("data") { put("productId", id) } })
        }
        backend.route("GET", "$ONBOARDING/draft/{draftKey}") { request ->
            val draft = drafts["${request.params["channelId"]}/${request.params["draftKey"]}"] ?: return@route Backend.Response(404, "{}")
            backend.json(buildJsonObject { putJsonObject("data") { put("value", draft) } })
        }
        backend.route("POST", "$ONBOARDING/draft/{draftKey}") { request ->
            drafts["${request.params["channelId"]}/${request.params["draftKey"]}"] = request.json.jsonObject.getValue("value")
            Backend.Response(200, "{}")
        }
        backend.route("DELETE", "$ONBOARDING/draft/{draftKey}") { request ->
            drafts.remove("${request.params["channelId"]}/${request.params["draftKey"]}")
            Backend.Response(200, "{}")
        }
        backend.route("GET", "$ONBOARDING/friend-with-myshop") { request ->
            val friend = friends[request.params.getValue("channelId")] != null
            backend.json(buildJsonObject { putJsonObject("data") { put("isAbleAddFriend", !friend); put("isFriend", friend) } })
        }
        backend.route("POST", "$ONBOARDING/friend-with-myshop") { request ->
            friends[request.params.getValue("channelId")] = JsonPrimitive(true)
            Backend.Response(200, "{}")
        }
    }
}
