// Stand-in for the shop's shipments (order.shipment.ShipmentApi) and Thai Post's parcel barcodes
// (app.network.thaipost.ThaiPostApi): each channel's shipments (Backend.store["shipments"], a few paid orders
// to start with) listed by page, searched by order number or name, filtered by status and by "not printed yet",
// and sorted; a barcode is made for a Thai Post order whose sender (the shop's phone number and postcode in
// ShopRoutes' shop) is complete, with the field errors that Thai Post gives otherwise. The parcel labels' print data
// (network.PrintApi): the asked orders with their buyer's address, items and barcode and the shop as the sender, and
// the orders' latest print time set when printed. Registered by ShippingRoutes.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object ShipmentRoutes : Backend.Routes {
    private val shipments get() = Backend.store.getOrPut("shipments") { mutableMapOf() }

    /** A channel's shipments; a channel starts with three paid orders (two by Thai Post, not printed yet). */
    fun of(channel: String): List<JsonObject> = (shipments.getOrPut(channel) {
        JsonArray(listOf(
            shipment(1, "SO-1001", "Somchai P.", "READY_TO_SHIP", "thai-post-api", "2026-12-01T09:00:00"),
            shipment(2, "SO-1002", "Malee K.", "READY_TO_SHIP", "thai-post-api", "2026-12-02T09:00:00"),
            shipment(3, "SO-1003", "Anan W.", "SHIPPED", "kerry", "2026-11-28T09:00:00", printed = "2026-11-28T10:00:00"),
        ))
    } as JsonArray).map { it.jsonObject }

    fun shipment(id: Int, orderNo: String, name: String, status: String, company: String, updated: String, printed: String? = null) =
        buildJsonObject {
            put("id", id); put("order_no", orderNo); put("customer", name); put("recipient_name", name)
            put("shipment_name", if (company == "kerry") "Kerry Express" else "Thailand Post EMS")
            put("shipment_status", status); put("total", "350.00"); put("shipment_company_code", company)
            put("last_update", updated); put("latest_print", printed?.let { JsonPrimitive(it) } ?: kotlinx.serialization.json.JsonNull)
            put("additional_shipment_name", kotlinx.serialization.json.JsonNull)
            put("address", "$id Sukhumvit Road"); put("phone_number", "08100000$id$id"); put("postal_code", "10110")
            put("items", JsonArray(listOf(buildJsonObject { put("product_id", id); put("product_name", "Cotton tote"); put("quantity", 1); put("sku", "TOTE-$id") })))
        }

    override fun register(backend: Backend) {
        printRoutes(backend)
        backend.route("GET", "/channels/{channel_id}/e-commerce/api/v1/order/shipment") { request ->
            val q = request.query
            val search = q["search"]?.trim()?.lowercase().orEmpty()
            val statuses = request.queries["shipment_status"].orEmpty()
            var list = of(request.params.getValue("channel_id")).filter { s ->
                (search.isEmpty() || listOf("order_no", "customer", "recipient_name").any { s.text(it).lowercase().contains(search) }) &&
                    (statuses.isEmpty() || s.text("shipment_status") in statuses) &&
                    (q["is_pending_print"] != "true" || (s.text("shipment_company_code") == "thai-post-api" && s.text("latest_print").isEmpty()))
            }
            list = when (q["sort_by"]) {
                "ORDER_NO" -> list.sortedBy { it.text("order_no") }
                "SHIPMENT_STATUS" -> list.sortedBy { it.text("shipment_status") }
                else -> list.sortedBy { it.text("last_update") }
            }
            if (q["sort_order"] != "ASC") list = list.reversed()
            val page = q["page"]?.toIntOrNull() ?: 1
            val perPage = q["per_page"]?.toIntOrNull() ?: 20
            backend.json(buildJsonObject {
                put("data", JsonArray(list.drop((page - 1) * perPage).take(perPage)))
                put("current_page", page); put("per_page", perPage)
                put("total_page", (list.size + perPage - 1) / perPage); put("total_row", list.size)
            })
        }
        backend.route("POST", "channels/{channelId}/e-commerce/shipping-thai-post/seller/v1/barcode/{orderNo}") { request ->
            val channel = request.params.getValue("channelId")
            val order = of(channel).firstOrNull { it.text("order_no") == request.params["orderNo"] && it.text("shipment_company_code") == "thai-post-api" }
                ?: return@route Backend.Response(404, """{"error_code":"not_found","error_message":"No such Thai Post order"}""")
            val shop = (Backend.store["shops"]?.get(channel) as? JsonObject)
            val errors = buildMap {
                if (shop?.text("telephone")?.length != 10) put("senderPhoneShow", "shipping.thaipost.senderphoneshow.len")
                if (shop?.text("postcode")?.length != 5) put("senderPostcode", "shipping.thaipost.senderpostcode.len")
            }
            if (errors.isNotEmpty()) return@route Backend.Response(400, buildJsonObject {
                put("errorCodes", buildJsonObject { errors.forEach { (field, code) -> put(field, JsonArray(listOf(JsonPrimitive(code)))) } })
            }.toString())
            val barcode = "EM" + s10(order.text("id").toInt() + 10_000_000) + "TH"
            shipments[channel] = JsonArray(of(channel).map { if (it == order) JsonObject(it + ("barcode" to JsonPrimitive(barcode))) else it })
            backend.json(buildJsonObject { put("data", buildJsonObject { put("id", order.text("order_no")); put("barcode", barcode) }) })
        }
    }

    private fun printRoutes(backend: Backend) {
        val path = "/channels/{channel_id}/e-commerce/api/v2/order/print"
        backend.route("GET", path) { request ->
            val channel = request.params.getValue("channel_id")
            val wanted = request.query["order_no"].orEmpty().split(",")
            val orders = of(channel).filter { it.text("order_no") in wanted }
            if (orders.isEmpty()) return@route Backend.Response(404, """{"error_code":"not_found"}""")
            val shop = Backend.store["shops"]?.get(channel) as? JsonObject ?: JsonObject(emptyMap())
            backend.json(buildJsonObject { put("data", buildJsonObject {
                put("orders", JsonArray(orders.map { o -> buildJsonObject {
                    put("cached_shop_payment_channel_type", "MY_PAYMENT_RLP"); put("cached_shop_shipment_channel_name", o.text("shipment_name"))
                    put("items", o["items"] ?: JsonArray(emptyList())); put("order_no", o.text("order_no")); put("total", o.text("total"))
                    put("shipment_company_code", o.text("shipment_company_code")); put("tracking_number", o["barcode"] ?: kotlinx.serialization.json.JsonNull)
                    put("shipping_address", buildJsonObject {
                        put("address", o.text("address")); put("country", "TH"); put("phone_number", o.text("phone_number"))
                        put("postal_code", o.text("postal_code")); put("province", "Bangkok"); put("recipient_name", o.text("recipient_name"))
                        put("district", "Khlong Toei"); put("sub_district", "Khlong Tan")
                    })
                } }))
                put("shop", buildJsonObject {
                    listOf("address", "postcode", "province", "search_id", "shop_name", "telephone").forEach { put(it, shop.text(it)) }
                    put("country", "TH"); put("district", shop.text("district"))
                })
            }) })
        }
        backend.route("PUT", path) { request ->
            val channel = request.params.getValue("channel_id")
            val printed = (request.json as? JsonObject)?.get("order_no") as? JsonArray ?: JsonArray(emptyList())
            val now = java.time.LocalDateTime.now().withNano(0).toString()
            shipments[channel] = JsonArray(of(channel).map { if (JsonPrimitive(it.text("order_no")) in printed) JsonObject(it + ("latest_print" to JsonPrimitive(now))) else it })
            backend.json(buildJsonObject { put("success", true) })
        }
    }

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is kotlinx.serialization.json.JsonNull }?.content.orEmpty()

    /** An eight-digit serial with its UPU S10 check digit. */
    private fun s10(serial: Int): String {
        val digits = serial.toString().padStart(8, '0')
        val sum = digits.map { it - '0' }.zip(listOf(8, 6, 4, 2, 3, 5, 9, 7)).sumOf { (d, w) -> d * w }
        val check = 11 - sum % 11
        return digits + when (check) { 10 -> 0; 11 -> 5; else -> check }
    }
}
