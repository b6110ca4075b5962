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
import java.time.Instant
import kotlin.random.Random

object SettingsRoutes : Backend.Routes {
    private const val TOGGLES = "unleash_toggles"
    private const val PREFERENCES = "channel_preferences"
    private const val AGENCY_CONSENTS = "agency_consents"
    private const val SELLER_CONSENTS = "seller_consents"
    private const val SAMPLING = "ab_testing_sampling"

    /** The legal pages that the app opens, by document and language. */
    private val legalPages = mapOf(
        "privacy-policy" to mapOf(
            "en" to ("Privacy policy" to "How the seller app collects, uses and keeps your shop's data."),
            "th" to ("นโยบายความเป็นส่วนตัว" to "วิธีที่แอปเก็บ ใช้ และดูแลข้อมูลร้านค้าของคุณ"),
        ),
        "business-id-terms" to mapOf(
            "en" to ("Business ID terms of use" to "The terms under which you use your business ID with the seller app."),
            "th" to ("ข้อกำหนดการใช้งานบัญชีธุรกิจ" to "ข้อกำหนดในการใช้บัญชีธุรกิจกับแอปผู้ขาย"),
        ),
        "terms-of-service" to mapOf(
            "en" to ("Terms of service" to "The terms under which you sell through the seller app."),
            "th" to ("ข้อกำหนดการให้บริการ" to "ข้อกำหนดในการขายผ่านแอปผู้ขาย"),
        ),
        "fee-policy" to mapOf(
            "en" to ("Fees policy" to "The fees that apply to orders, payments and promotions."),
            "th" to ("นโยบายค่าธรรมเนียม" to "ค่าธรรมเนียมสำหรับคำสั่งซื้อ การชำระเงิน และโปรโมชัน"),
        ),
        "agency-terms" to mapOf(
            "en" to ("Terms of service" to "By accepting, you let the app's agency measure how sellers reach the app."),
            "th" to ("ข้อกำหนดการให้บริการ" to "เมื่อยอมรับ คุณอนุญาตให้เอเจนซีของแอปวัดผลการเข้าถึงแอปของผู้ขาย"),
        ),
    )

    /** The consent documents that sellers accept before a feature opens, by type. */
    private val sellerConsents = mapOf(
        "mypayment" to ("2" to ("Payments are settled to the bank account that you register." to "ยอดชำระจะโอนเข้าบัญชีธนาคารที่คุณลงทะเบียน")),
        "gifting" to ("1" to ("Gift orders are shipped to the address that the recipient gives." to "คำสั่งซื้อของขวัญจะจัดส่งไปยังที่อยู่ที่ผู้รับระบุ")),
    )

    /** The experiments that the backend runs, by feature id. */
    private val experiments = mapOf(1 to "ONBOARDING")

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

        // Legal pages, as HTML.
        route("GET", "/legal/{document}/{language}") { request ->
            val pages = legalPages[request.params.getValue("document")]
                ?: return@route Backend.Response(404, "<html><body>Not found</body></html>", "text/html; charset=utf-8")
            // A language tag such as "en-US" reads as its language.
            val (title, text) = pages[request.params.getValue("language").substringBefore('-')] ?: pages.getValue("en")
            Backend.Response(200, "<html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>", "text/html; charset=utf-8")
        }

        // Seller consent: the document of a type, until the channel has accepted its version
        // (then 204), the acceptance, and the channel's accepted document. The test shop, whose
        // products offer gifts, has accepted the gifting consent.
        store.getOrPut(SELLER_CONSENTS) { mutableMapOf() }["${StartRoutes.TEST_CHANNEL}/gifting"] = consentDocument("gifting", "2024-01-01T00:00:00+07:00")
        route("GET", "channels/{channel_id}/e-commerce/seller-consent/api/v1/consent/{type}") { request ->
            val type = request.params.getValue("type")
            // A type's next fetches fail while Backend.store["sellerConsentOutages"][type] counts any (an outage a test sets).
            val outages = store.getOrPut("sellerConsentOutages") { mutableMapOf() }
            val left = outages[type]?.jsonPrimitive?.content?.toInt() ?: 0
            when {
                left > 0 -> Backend.Response(503, """{"error":"consent service unavailable"}""").also { outages[type] = kotlinx.serialization.json.JsonPrimitive(left - 1) }
                type !in sellerConsents -> Backend.Response(404, """{"error":"no such consent"}""")
                accepted(request.params.getValue("channel_id"), type) != null -> Backend.Response(204, "")
                else -> json(buildJsonObject { put("data", consentDocument(type, null)) })
            }
        }
        route("PUT", "channels/{channel_id}/e-commerce/seller-consent/api/v1/consent/{type}") { request ->
            val channelId = request.params.getValue("channel_id")
            val type = request.params.getValue("type")
            when {
                type !in sellerConsents -> Backend.Response(404, """{"error":"no such consent"}""")
                accepted(channelId, type) != null -> Backend.Response(204, "")
                else -> {
                    val document = consentDocument(type, Instant.now().toString())
                    store.getOrPut(SELLER_CONSENTS) { mutableMapOf() }["$channelId/$type"] = document
                    json(buildJsonObject { put("data", document) })
                }
            }
        }
        route("GET", "channels/{channel_id}/e-commerce/seller-consent/api/v1/consent/{type}/accepted/detail/channel") { request ->
            accepted(request.params.getValue("channel_id"), request.params.getValue("type"))
                ?.let { json(buildJsonObject { put("data", it) }) }
                ?: Backend.Response(204, "")
        }

        // A/B testing: the channel's group in each experiment, drawn once and kept.
        route("GET", "/channels/{channelId}/e-commerce/api/experimental-feature/default-search-id/{defaultSearchId}") { request ->
            val channelId = request.params.getValue("channelId")
            val sampling = store.getOrPut(SAMPLING) { mutableMapOf() }
            val flags = experiments.map { (id, name) ->
                sampling.getOrPut("$channelId/$id") {
                    buildJsonObject {
                        put("feature_id", id)
                        put("feature_name", name)
                        put("sampling", if (Random.nextBoolean()) "A" else "B")
                    }
                }
            }
            json(buildJsonObject { put("data", JsonArray(flags)) })
        }
    }

    /** The document that the channel accepted, if it accepted the current version. */
    private fun Backend.accepted(channelId: String, type: String): JsonObject? =
        store[SELLER_CONSENTS]?.get("$channelId/$type")?.jsonObject
            ?.takeIf { it["version"]?.jsonPrimitive?.content == sellerConsents[type]?.first }

    private fun consentDocument(type: String, acceptedAt: String?): JsonObject {
        val (version, texts) = sellerConsents.getValue(type)
        return buildJsonObject {
            put("id", "$type-$version")
            put("type", type)
            put("version", version)
            put("text_en", texts.first)
            put("text_th", texts.second)
            put("created_at", "2024-01-01T00:00:00+07:00")
            put("updated_at", acceptedAt)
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
