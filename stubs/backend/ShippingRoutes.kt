// Stand-in for the shop's shipping endpoints (paths in app.shipping4.ShippingApi, beside ShopRoutes' listing): the
// shipping companies a Thai shop can use, and each channel's shipping methods (Backend.store["shippingMethods"],
// the list that ShopRoutes answers) created, read, updated and deleted as the app sends them. A method keeps the
// request's fields under the listing's names, with its company's record and the backend's checks (a name, a company
// that exists, a price for a fixed rate: each refused under its field with the app's code, 5171, 5201 and 5161). Also
// Thai Post's check of a cash-on-delivery phone number (app.network.thaipost.ThaiPostApi).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

object ShippingRoutes : Backend.Routes {
    private const val SHIPMENT = "/channels/{channelId}/e-commerce/api/v1/shop/shipment"
    private val methods get() = Backend.store.getOrPut("shippingMethods") { mutableMapOf() }

    /** The companies: a national post, a parcel carrier, the seller's own delivery (cash on delivery too) and a messenger (a rider picks up at the shop's pin). */
    val companies: List<JsonObject> = listOf(
        company(1, "thai-post", "Thailand Post", "ไปรษณีย์ไทย", listOf("STANDARD", "COD")),
        company(2, "kerry", "Kerry Express", "เคอรี่ เอ็กซ์เพรส", listOf("STANDARD")),
        company(3, "self", "Seller delivery", "ร้านค้าจัดส่งเอง", listOf("STANDARD", "COD")),
        company(4, "city-rider", "City rider", "ไรเดอร์ในเมือง", listOf("MESSENGER")),
    )

    private fun company(id: Long, code: String, nameEn: String, nameTh: String, types: List<String>) = buildJsonObject {
        put("id", id); put("code", code); put("logo", "http://127.0.0.1:${Backend.PORT}/logo/$code.png")
        put("name_en", nameEn); put("name_th", nameTh); put("country_id", 1)
        put("shipment_types", JsonArray(types.map(::JsonPrimitive)))
        put("allowed_action", buildJsonObject {
            listOf("create", "edit.all", "edit.company", "edit.company_list.show", "edit.company_list.select").forEach { put(it, true) }
        })
    }

    override fun register(backend: Backend) {
        ShipmentRoutes.register(backend)
        backend.route("GET", "$SHIPMENT/company") { backend.json(buildJsonObject { put("data", JsonArray(companies)) }) }
        backend.route("POST", SHIPMENT) { request ->
            val channel = request.params.getValue("channelId")
            val list = list(channel)
            val id = (list.maxOfOrNull { it.jsonObject.getValue("id").jsonPrimitive.longOrNull ?: 0L } ?: 0L) + 1
            save(channel, id, request.json, list)
        }
        backend.route("GET", "$SHIPMENT/{shippingMethodId}") { request ->
            find(request)?.let { backend.json(buildJsonObject { put("data", it) }) } ?: notFound()
        }
        backend.route("PUT", "$SHIPMENT/{shippingMethodId}") { request ->
            val channel = request.params.getValue("channelId")
            val old = find(request) ?: return@route notFound()
            save(channel, old.getValue("id").jsonPrimitive.longOrNull!!, request.json, list(channel).filter { it != old })
        }
        backend.route("DELETE", "$SHIPMENT/{shippingMethodId}") { request ->
            val channel = request.params.getValue("channelId")
            val old = find(request) ?: return@route notFound()
            methods[channel] = JsonArray(list(channel).filter { it != old })
            Backend.Response(200, "{}")
        }
        // The Google Maps web services: geocoding (a point answers the nearest known place's address, a place id its place)
        // and the place search's predictions (the known places whose name holds the query).
        backend.route("GET", "/maps/api/geocode/json") { request ->
            val point = request.query["latlng"]?.split(',')?.mapNotNull { it.toDoubleOrNull() }
            val place = if (point != null && point.size == 2) places.minBy { (it.lat - point[0]) * (it.lat - point[0]) + (it.lng - point[1]) * (it.lng - point[1]) }
                else places.firstOrNull { it.id == request.query["place_id"] }
            val (lat, lng) = if (point != null && point.size == 2) point[0] to point[1] else (place?.lat ?: 0.0) to (place?.lng ?: 0.0)
            fun part(name: String, vararg types: String) = buildJsonObject {
                put("long_name", name); put("short_name", name); put("types", JsonArray(types.map(::JsonPrimitive)))
            }
            backend.json(buildJsonObject {
                put("status", if (place == null) "ZERO_RESULTS" else "OK")
                put("results", JsonArray(listOfNotNull(place).map {
                    buildJsonObject {
                        put("place_id", it.id)
                        put("formatted_address", it.address)
                        put("types", JsonArray(listOf(JsonPrimitive("street_address"))))
                        put("geometry", buildJsonObject { put("location", buildJsonObject { put("lat", lat); put("lng", lng) }) })
                        put("address_components", JsonArray(listOf(
                            part("Lumphini", "administrative_area_level_3", "political"), part("Pathum Wan", "administrative_area_level_2", "political"),
                            part("Bangkok", "administrative_area_level_1", "political"), part("Thailand", "country", "political"), part("10330", "postal_code"),
                        )))
                    }
                }))
            })
        }
        backend.route("GET", "/maps/api/place/autocomplete/json") { request ->
            val query = request.query["input"].orEmpty()
            backend.json(buildJsonObject {
                put("status", "OK")
                put("predictions", JsonArray(places.filter { query.isNotBlank() && it.address.contains(query, ignoreCase = true) }.map {
                    buildJsonObject { put("place_id", it.id); put("description", it.address) }
                }))
            })
        }
        // Thai Post's check of a cash-on-delivery phone number: a Thai mobile number (10 digits, 06, 08 or 09).
        backend.route("POST", "/channels/{channelId}/e-commerce/shipping-thai-post/seller/v1/verify-cod-phone-number") { request ->
            val phone = (request.json as? JsonObject)?.get("phoneNumber")?.jsonPrimitive?.content.orEmpty()
            val verified = Regex("0[689][0-9]{8}").matches(phone)
            backend.json(buildJsonObject { put("data", buildJsonObject { put("isVerified", verified) }) })
        }
    }

    /** The shop's street, the place nearest the map picker's starting point. */
    const val PICKUP_ADDRESS = "88 Witthayu Road, Lumphini, Pathum Wan, Bangkok 10330, Thailand"

    /** A known place of the Maps web services' stand-in. */
    class Place(val id: String, val address: String, val lat: Double, val lng: Double)

    /** The places that the geocoding and the place search know. */
    val places = listOf(
        Place("stand-in-witthayu", PICKUP_ADDRESS, 13.746072083322659, 100.54085684183099),
        Place("stand-in-siam-square", "Siam Square, Rama I Road, Pathum Wan, Bangkok 10330, Thailand", 13.7455, 100.5341),
    )

    private fun list(channel: String): List<JsonElement> = (methods[channel] as? JsonArray).orEmpty()

    private fun find(request: Backend.Request): JsonObject? = list(request.params.getValue("channelId"))
        .map { it.jsonObject }.firstOrNull { it["id"]?.jsonPrimitive?.content == request.params["shippingMethodId"] }

    private fun notFound() = Backend.Response(404, """{"error_code":"not_found","message":"No such shipping method"}""")

    private fun error(field: String, code: String) = Backend.Response(400, """{"error_code":{"$field":["$code"]}}""")

    /** Checks what the app sent and keeps it as the channel's method [id], the others kept as given. */
    private fun save(channel: String, id: Long, sent: JsonElement, others: List<JsonElement>): Backend.Response {
        val form = sent as? JsonObject ?: return error("name", "5171")
        fun text(key: String) = (form[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        if (text("name").isNullOrBlank()) return error("name", "5171")
        val company = companies.firstOrNull { it["id"]?.jsonPrimitive?.content == text("shipment_company_id") }
            ?: return error("shipment_company_id", "5201")
        val price = text("price")
        if (text("condition_type") == "FIX_RATE" && price.isNullOrBlank()) return error("price", "5161")
        val method = buildJsonObject {
            put("id", id)
            form.forEach { (key, value) -> if (key != "id") put(key, value) }
            put("description", text("description") ?: "")
            put("price", price ?: "0.00")
            put("shipment_company", company)
            put("is_eligible", true)
        }
        methods[channel] = JsonArray(others + method)
        return Backend.Response(200, buildJsonObject { put("data", method) }.toString())
    }
}
