// Stand-in for the MyPayment onboarding endpoints (paths in OnboardingApi): each channel's registration
// status is kept in memory (Backend.store["myPaymentStatus"]); a shop that has not registered is
// unverified and not active. An OTP request keeps a new one-time code and reference code for the
// channel's phone number (Backend.store["myPaymentOtps"], what the SMS would carry); its verification
// checks them and moves the shop's registration on to document review. A submitted new individual form is kept by
// channel (Backend.store["myPaymentForms"]) and puts the shop's registration under document review. The Thai address list (provinces, and a
// province's districts, sub-districts and postal codes) is the app's own list (src/main/assets/th-address.json).
package backend

import java.io.File
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object MyPaymentRoutes : Backend.Routes {
    private const val ONBOARDING = "/channels/{channelId}/e-commerce/payment-onboarding/api/v1"
    private val statuses get() = Backend.store.getOrPut("myPaymentStatus") { mutableMapOf() }

    /** The OTPs sent, by channel (the latest one counts): the phone number, the reference code and the code. */
    val otps get() = Backend.store.getOrPut("myPaymentOtps") { mutableMapOf() }

    private fun status(channelId: String) = statuses.getOrPut(channelId) {
        buildJsonObject { put("registerStatus", "UNVERIFIED"); put("myPaymentStatus", false) }
    }.jsonObject

    /** The Thai address list: one entry a sub-district. */
    private val addresses by lazy { Json.parseToJsonElement(File("src/main/assets/th-address.json").readText()) as JsonArray }

    private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

    /** A province as the API names it: Bangkok by its abbreviation, as the app sends it. */
    private fun wireName(province: String) = if (province.contains("กรุงเทพ")) "กทม." else province

    private fun error(code: String) = Backend.json(buildJsonObject { put("errorCode", code); put("message", code) }, status = 400)

    override fun register(backend: Backend) {
        backend.route("GET", "$ONBOARDING/shop/register-status") { request ->
            backend.json(buildJsonObject { put("data", status(request.params.getValue("channelId"))) })
        }
        backend.route("GET", "$ONBOARDING/address/province") { _ ->
            val provinces = addresses.map { wireName(it.jsonObject.text("provinceNameTh")) }.distinct()
            backend.json(buildJsonObject { put("data", JsonArray(provinces.map { kotlinx.serialization.json.JsonPrimitive(it) })) })
        }
        backend.route("POST", "$ONBOARDING/address/province") { request ->
            val province = request.json.jsonObject["province"]?.jsonPrimitive?.content.orEmpty()
            val entries = addresses.map { it.jsonObject }.filter { wireName(it.text("provinceNameTh")) == province }.map {
                buildJsonObject {
                    put("province", it.text("provinceNameTh")); put("tumbol", it.text("subdistrictNameTh"))
                    put("amppur", it.text("districtNameTh")); put("zipcode", it.text("postalCode")); put("language", "th")
                }
            }
            backend.json(buildJsonObject { put("data", JsonArray(entries)) })
        }
        backend.route("POST", "$ONBOARDING/onboarding/npm-form/individual") { request ->
            val channelId = request.params.getValue("channelId")
            Backend.store.getOrPut("myPaymentForms") { mutableMapOf() }[channelId] = request.json
            statuses[channelId] = JsonObject(status(channelId) + ("registerStatus" to kotlinx.serialization.json.JsonPrimitive("REVIEW_DOCUMENT")))
            backend.json(buildJsonObject { put("data", status(channelId)) })
        }
        // A new juristic (company) form: kept by channel like the individual one, the shop under document review.
        backend.route("POST", "$ONBOARDING/onboarding/npm-form/juristic") { request ->
            val channelId = request.params.getValue("channelId")
            Backend.store.getOrPut("myPaymentForms") { mutableMapOf() }[channelId] = request.json
            statuses[channelId] = JsonObject(status(channelId) + ("registerStatus" to kotlinx.serialization.json.JsonPrimitive("REVIEW_DOCUMENT")))
            backend.json(buildJsonObject { put("data", status(channelId)) })
        }
        backend.route("POST", "$ONBOARDING/otp/request") { request ->
            val phoneNo = request.json.jsonObject["phoneNo"]?.jsonPrimitive?.content.orEmpty()
            if (!Regex("\\+66\\d{9}").matches(phoneNo)) return@route error("otp_contact_tel_invalid")
            val refCode = List(6) { ('A'..'Z').random() }.joinToString("")
            otps[request.params.getValue("channelId")] = buildJsonObject {
                put("phoneNo", phoneNo); put("refCode", refCode); put("otp", "%06d".format(Random.nextInt(1_000_000)))
            }
            backend.json(buildJsonObject { put("data", buildJsonObject { put("refCode", refCode) }) })
        }
        backend.route("POST", "$ONBOARDING/otp/verify") { request ->
            val channelId = request.params.getValue("channelId")
            val body = request.json.jsonObject
            val sent = otps[channelId]?.jsonObject
            fun same(key: String) = sent?.get(key) == body[key]
            when {
                sent == null || !same("refCode") || !same("phoneNo") -> error("ref_code_not_exist_or_expired")
                !same("otp") -> error("otp_invalid")
                else -> {
                    otps.remove(channelId)
                    val verified = JsonObject(status(channelId) + ("registerStatus" to kotlinx.serialization.json.JsonPrimitive("REVIEW_DOCUMENT")))
                    statuses[channelId] = verified
                    backend.json(buildJsonObject { put("data", verified) })
                }
            }
        }
    }
}
