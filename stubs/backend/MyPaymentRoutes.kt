// Stand-in for the MyPayment onboarding endpoints (paths in OnboardingApi): each channel's registration
// status is kept in memory (Backend.store["myPaymentStatus"]); a shop that has not registered is
// unverified and not active. An OTP request keeps a new one-time code and reference code for the
// channel's phone number (Backend.store["myPaymentOtps"], what the SMS would carry); its verification
// checks them and moves the shop's registration on to document review. A submitted new individual form is kept by
// channel (Backend.store["myPaymentForms"]) and puts the shop's registration under document review, or is approved at once
// or refused by what the backend keeps of the shop and of its merchant (newFormOutcome). The Thai address list (provinces, and a
// province's districts, sub-districts and postal codes) is the app's own list (src/main/assets/th-address.json).
package backend

import java.io.File
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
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

    /** The payout banks (id, English and Thai names) and the shop categories (code, English and Thai names). */
    val BANKS = listOf(Triple("002", "Bangkok Bank", "ธนาคารกรุงเทพ"), Triple("004", "Kasikornbank", "ธนาคารกสิกรไทย"), Triple("014", "Siam Commercial Bank", "ธนาคารไทยพาณิชย์"))
    val CATEGORIES = listOf(Triple("5651", "Family clothing", "เสื้อผ้าครอบครัว"), Triple("5812", "Restaurants", "ร้านอาหาร"), Triple("5999", "Miscellaneous retail", "ร้านค้าปลีกเบ็ดเตล็ด"))

    private fun error(code: String, status: Int = 400) = Backend.json(buildJsonObject { put("errorCode", code); put("message", code) }, status = status)

    /** The forms kept, by channel. */
    private val forms get() = Backend.store.getOrPut("myPaymentForms") { mutableMapOf() }

    private fun JsonElement.at(vararg keys: String): String? =
        keys.fold(this as JsonElement?) { it, key -> (it as? JsonObject)?.get(key) }?.jsonPrimitive?.content

    /**
     * A new individual form's outcome by what the backend keeps: refused while the shop's own form is in review; else by
     * the merchant (the national id) as other shops' forms hold it: refused once the merchant's identity was rejected,
     * approved at once when the merchant is approved with the same payout account, refused when it is approved with
     * another, refused while the merchant is in another shop's verification; else the form goes to document review.
     * Gives the refusal's status and error code, or null and the registration status.
     */
    private fun newFormOutcome(channelId: String, form: JsonElement): Pair<Int?, String> {
        if (status(channelId).text("registerStatus") == "REVIEW_DOCUMENT") return 409 to "PIPELINE_OF_SHOP_ID_EXISTS"
        fun JsonElement.payout() = listOf("bankId", "accountNo", "accountName").map { at("payoutInfo", it) }
        val payout = form.payout()
        val merchant = forms.filter { (channel, kept) -> channel != channelId && kept.at("generalInfo", "nid") == form.at("generalInfo", "nid") }
            .map { (channel, kept) -> status(channel).text("registerStatus") to kept.payout() }
        return when {
            merchant.any { it.first in setOf("NID_REJECTED", "BANNED_DOPA") } -> 400 to "REQUEST_NOT_APPROVE"
            merchant.any { it.first == "APPROVED" && it.second == payout } -> null to "APPROVED"
            merchant.any { it.first == "APPROVED" } -> 409 to "SAME_MERCHANT_INVALID_INFO"
            merchant.isNotEmpty() -> 409 to "SAME_MERCHANT_NOT_CREATED"
            else -> null to "REVIEW_DOCUMENT"
        }
    }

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
        // The payout banks and the shop categories (merchant category codes) that the form's pickers list.
        backend.route("GET", "$ONBOARDING/bank") { _ ->
            backend.json(buildJsonObject { put("data", JsonArray(BANKS.map { (id, en, th) ->
                buildJsonObject { put("id", id); put("nameEn", en); put("nameTh", th); put("settlementOptions", JsonArray(listOf("EveryMonday", "ThreeTimesAWeek").map { kotlinx.serialization.json.JsonPrimitive(it) })) }
            })) })
        }
        backend.route("GET", "$ONBOARDING/mcc-docs") { _ ->
            backend.json(buildJsonObject { put("data", JsonArray(CATEGORIES.map { (code, en, th) -> buildJsonObject { put("code", code); put("nameEN", en); put("nameTH", th) } })) })
        }
        // An uploaded document (a multipart "file" part, of the kind that the path names: id-card, book-bank, ...) is kept
        // by its new id (Backend.store["myPaymentDocuments"]); its address serves a placeholder picture.
        backend.route("POST", "$ONBOARDING/document/{endpoint}") { request ->
            if (!request.body.contains("name=\"file\"")) return@route error("file_type_invalid")
            val id = "doc-${System.nanoTime()}"
            val url = "http://127.0.0.1:${Backend.PORT}/mypayment-documents/$id.png"
            Backend.store.getOrPut("myPaymentDocuments") { mutableMapOf() }[id] = buildJsonObject {
                put("channelId", request.params.getValue("channelId")); put("type", request.params.getValue("endpoint")); put("url", url)
                put("fileName", Regex("name=\"file\"; filename=\"([^\"]+)\"").find(request.body)?.groupValues?.get(1))
            }
            backend.json(buildJsonObject { put("data", buildJsonObject { put("documentId", id); put("url", url) }) })
        }
        backend.route("GET", "/mypayment-documents/{name}") { AnnouncementRoutes.solidSquare("\u0030\u0090\u0060") }
        backend.route("POST", "$ONBOARDING/onboarding/npm-form/individual") { request ->
            val channelId = request.params.getValue("channelId")
            val (refused, outcome) = newFormOutcome(channelId, request.json)
            if (refused != null) return@route error(outcome, refused)
            forms[channelId] = request.json
            statuses[channelId] = JsonObject(status(channelId) + ("registerStatus" to kotlinx.serialization.json.JsonPrimitive(outcome)) +
                ("myPaymentStatus" to kotlinx.serialization.json.JsonPrimitive(outcome == "APPROVED")))
            backend.json(buildJsonObject { put("data", status(channelId)) })
        }
        // A new juristic (company) form: kept by channel like the individual one, the shop under document review.
        backend.route("POST", "$ONBOARDING/onboarding/npm-form/juristic") { request ->
            val channelId = request.params.getValue("channelId")
            forms[channelId] = request.json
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
