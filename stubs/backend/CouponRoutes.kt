// Stand-in for the backend's seller-coupon endpoints (the listing with search, owner (the shop's or subsidised), status,
// discount-target and redemption-period filters, sort and pages; one coupon; create, update and delete; pause and
// resume; the applicable products and their preview; the shop's shipping methods that a shipping coupon may apply to),
// kept in memory in Backend.store["coupons/<channel>"]; and the shop's rich-menu templates (Backend.store["richMenuTemplates"],
// none unless a test gives some), whose coupon option the listing's template notice looks for.
// A coupon's status follows its redemption period and its pause: scheduled before the start, ended
// after the end, paused while the seller holds it, else active. A coupon is refused without a code or, unless its
// shipping is free, without a discount amount.
package backend

import java.time.OffsetDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

object CouponRoutes : Backend.Routes {
    private const val BASE = "/channels/{channel_id}/e-commerce/universal-coupon/seller/api/v1/coupon"
    private const val PRODUCTS = "/channels/{channel_id}/e-commerce/api/v2/coupon/product"
    /** The backend's refusals, as the app's coupon exceptions know them. */
    private const val ACTIVE_CANNOT_BE_DELETED = 32
    private const val EDIT_ACTIVE_OR_ENDED = 38

    private var nextId = 1L

    private fun coupons(request: Backend.Request) = Backend.store.getOrPut("coupons/${request.params["channel_id"]}") { mutableMapOf() }

    override fun register(backend: Backend) {
        backend.route("GET", BASE) { list(it) }
        backend.route("GET", "$BASE/{coupon_id}") { request ->
            val coupon = coupons(request)[request.params["coupon_id"]]?.jsonObject ?: return@route notFound()
            Backend.json(buildJsonObject { put("data", JsonObject(withStatus(coupon) + applicableItems(coupon))) })
        }
        backend.route("POST", BASE) { request ->
            formRefusal(request.json.jsonObject)?.let { return@route it }
            val id = "C${nextId++}"
            coupons(request)[id] = JsonObject(request.json.jsonObject + mapOf("couponId" to JsonPrimitive(id), "paused" to JsonPrimitive(false)))
            success()
        }
        backend.route("PUT", "$BASE/{coupon_id}") { request ->
            val coupon = coupons(request)[request.params["coupon_id"]]?.jsonObject ?: return@route notFound()
            if (status(coupon) in setOf("ACTIVE", "ENDED")) return@route refusal(EDIT_ACTIVE_OR_ENDED, "An active or ended coupon can't be edited")
            formRefusal(request.json.jsonObject)?.let { return@route it }
            coupons(request)[coupon.text("couponId")!!] = JsonObject(coupon + (request.json.jsonObject - "couponId"))
            success()
        }
        backend.route("DELETE", "$BASE/{coupon_id}") { request ->
            val coupon = coupons(request)[request.params["coupon_id"]]?.jsonObject ?: return@route notFound()
            if (status(coupon) == "ACTIVE") return@route refusal(ACTIVE_CANNOT_BE_DELETED, "An active coupon can't be deleted")
            coupons(request).remove(coupon.text("couponId"))
            success()
        }
        backend.route("PUT", "$BASE/{coupon_id}/status") { request ->
            val coupon = coupons(request)[request.params["coupon_id"]]?.jsonObject ?: return@route notFound()
            // Only an active coupon pauses and only a paused one resumes.
            val pause = request.json.jsonObject.text("status") == "PAUSED"
            if (status(coupon) != if (pause) "ACTIVE" else "PAUSED") return@route refusal(0, "The coupon's status doesn't allow this")
            coupons(request)[coupon.text("couponId")!!] = JsonObject(coupon + ("paused" to JsonPrimitive(pause)))
            success()
        }
        backend.route("GET", "$PRODUCTS/applicable") { request ->
            val search = request.query["search"].orEmpty()
            val found = products(request).filter { it.text("name").orEmpty().contains(search, ignoreCase = true) }
            page(found, request.query["page"]?.toIntOrNull() ?: 1, request.query["perPage"]?.toIntOrNull() ?: 25, snakeCase = true)
        }
        // The shop's shipping methods (ShippingRoutes keeps them) whose name holds the search, in the page that a shipping
        // coupon's picker reads.
        backend.route("GET", "/channels/{channel_id}/e-commerce/api/v1/shop/shipment/applicable") { request ->
            val search = request.query["search"].orEmpty()
            val found = shippingMethods(request).filter { it.text("name").orEmpty().contains(search, ignoreCase = true) }
            page(found, request.query["page"]?.toIntOrNull() ?: 1, request.query["per_page"]?.toIntOrNull() ?: 25, snakeCase = true)
        }
        backend.route("GET", "/channels/{channel_id}/e-commerce/shop-rich-menu/v1/rich-menu-templates") { request ->
            Backend.json(buildJsonObject { put("data", Backend.store["richMenuTemplates"]?.get(request.params["channel_id"]) ?: JsonArray(emptyList())) })
        }
        backend.route("POST", "$PRODUCTS/preview") { request ->
            val ids = (request.json.jsonObject["product_ids"] as JsonArray).map { it.jsonPrimitive.content }
            Backend.json(buildJsonObject { put("data", JsonArray(products(request).filter { it.text("id") in ids })) })
        }
    }

    private fun list(request: Backend.Request): Backend.Response {
        val q = request.query
        val search = q["searchText"].orEmpty()
        val statuses = request.queries["status"]?.toSet()
        val targets = request.queries["couponType"]?.toSet()
        val from = q["redemptionStartedAt"]?.let(::time)
        val to = q["redemptionEndedAt"]?.let(::time)
        // The shop's own coupons or the subsidised ones (their layer type says which).
        val subsidised = q["ownerType"]?.contains("subsidised", ignoreCase = true)
        var found = coupons(request).values.map { withStatus(it.jsonObject) }.filter { coupon ->
            coupon.text("couponCode").orEmpty().contains(search, ignoreCase = true) &&
                (statuses == null || coupon.text("status") in statuses) &&
                (targets == null || target(coupon) in targets) &&
                (subsidised == null || coupon.text("layerType").orEmpty().startsWith("SUBSIDISED") == subsidised) &&
                (from == null || !time(coupon.text("redemptionEndedAt")!!).isBefore(from)) &&
                (to == null || !time(coupon.text("redemptionStartedAt")!!).isAfter(to))
        }
        val key: (JsonObject) -> String = when (q["sortBy"]) {
            "couponcode" -> { c -> c.text("couponCode").orEmpty() }
            "status" -> { c -> c.text("status").orEmpty() }
            "redemptionstartedat" -> { c -> time(c.text("redemptionStartedAt")!!).toInstant().toString() }
            else -> { c -> c.text("couponId")!!.drop(1).padStart(9, '0') }
        }
        found = found.sortedBy(key).let { if (q["sortOrder"] == "ASC") it else it.reversed() }
        return page(found.map(::listingItem), q["page"]?.toIntOrNull() ?: 1, q["perPage"]?.toIntOrNull() ?: 25)
    }

    /** A page of [items]; the applicable products' page names its paging fields in snake case (current_page, ...). */
    private fun page(items: List<JsonObject>, page: Int, perPage: Int, snakeCase: Boolean = false) = Backend.json(buildJsonObject {
        fun key(name: String) = if (snakeCase) name.replace(Regex("[A-Z]")) { "_" + it.value.lowercase() } else name
        put("data", JsonArray(items.drop((page - 1) * perPage).take(perPage)))
        put(key("currentPage"), page)
        put(key("perPage"), perPage)
        put(key("totalPage"), (items.size + perPage - 1) / perPage)
        put(key("totalRow"), items.size)
    })

    private fun listingItem(coupon: JsonObject) = buildJsonObject {
        put("couponId", coupon["couponId"]!!)
        put("couponCode", coupon["couponCode"] ?: JsonPrimitive(""))
        coupon["couponBadge"]?.let { put("couponBadge", it) }
        put("layerType", coupon["layerType"]!!)
        put("applicableType", coupon["applicableType"]!!)
        coupon["couponQuota"]?.jsonPrimitive?.intOrNull?.let { put("remainingCouponQty", it); put("totalCouponQty", it) }
        put("redemptionStartedAt", coupon["redemptionStartedAt"]!!)
        put("redemptionEndedAt", coupon["redemptionEndedAt"]!!)
        put("status", coupon["status"]!!)
    }

    /** The ids of the products and shipping methods that the app sent the coupon with, under the names that a coupon is read with. */
    private fun applicableItems(coupon: JsonObject) =
        mapOf("products" to coupon["productIds"], "shippingOptions" to coupon["shippingOptionIds"]).filterValues { it is JsonArray }.mapValues { it.value!! }

    private fun withStatus(coupon: JsonObject) = JsonObject(coupon + mapOf("status" to JsonPrimitive(status(coupon)), "searchId" to JsonPrimitive(coupon.text("couponId"))))

    private fun status(coupon: JsonObject): String {
        val now = OffsetDateTime.now()
        return when {
            now.isBefore(time(coupon.text("redemptionStartedAt")!!)) -> "SCHEDULED"
            now.isAfter(time(coupon.text("redemptionEndedAt")!!)) -> "ENDED"
            coupon["paused"]?.jsonPrimitive?.booleanOrNull == true -> "PAUSED"
            else -> "ACTIVE"
        }
    }

    private fun target(coupon: JsonObject) = if (coupon.text("layerType") == "SELLER_SHIPPING_DISCOUNT") "SHIPPING" else "PRODUCT"

    /** The channel's products (ProductRoutes keeps them) in the form the coupon screens show them. */
    private fun products(request: Backend.Request): List<JsonObject> =
        Backend.store["products/${request.params["channel_id"]}"].orEmpty().values.map { it.jsonObject }.map { product ->
            val variants = (product["product_variants"] as? JsonArray).orEmpty().map { it.jsonObject }
            val prices = variants.mapNotNull { it.text("price")?.toBigDecimalOrNull() }.ifEmpty { listOf(java.math.BigDecimal.ZERO) }
            buildJsonObject {
                put("id", product.text("id")?.toLongOrNull() ?: 0)
                put("name", product.text("product_name").orEmpty())
                put("is_display", product["display_status"]?.jsonPrimitive?.booleanOrNull ?: true)
                put("is_active", product.text("product_status") == "SALE")
                put("image_url", "")
                put("total_variant", variants.size)
                put("total_available", variants.sumOf { it["stock"]?.jsonPrimitive?.intOrNull ?: 0 })
                put("min_price", prices.min().toPlainString())
                put("max_price", prices.max().toPlainString())
                // No product of the stand-in is on sale: its discounted prices are its prices.
                put("min_discounted_price", prices.min().toPlainString())
                put("max_discounted_price", prices.max().toPlainString())
                put("is_banned", false)
            }
        }

    /** The channel's shipping methods in the form that the coupon's shipping-method picker shows them. */
    private fun shippingMethods(request: Backend.Request): List<JsonObject> =
        (Backend.store["shippingMethods"]?.get(request.params["channel_id"]) as? JsonArray).orEmpty().map { it.jsonObject }.map { method ->
            val company = method["shipment_company"] as? JsonObject
            buildJsonObject {
                put("id", method.text("id")?.toLongOrNull() ?: 0)
                put("name", method.text("name").orEmpty())
                put("is_display", true)
                put("is_auto_tracking_shipment", false)
                put("shipment_company_id", company?.text("id")?.toLongOrNull() ?: method.text("shipment_company_id")?.toLongOrNull() ?: 0)
                put("shipment_company_image_url", company?.text("logo").orEmpty())
                put("shipment_company_name_en", company?.text("name_en").orEmpty())
                put("shipment_company_name_th", company?.text("name_th").orEmpty())
            }
        }

    private fun time(text: String): OffsetDateTime = OffsetDateTime.parse(text.substringBefore('['))

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun success() = Backend.json(buildJsonObject { put("success", true) })

    private fun refusal(code: Int, message: String) =
        Backend.json(buildJsonObject { put("errorCode", "$code"); put("message", message) }, status = 400)

    /**
     * The form's missing values, each under its field with its code as the editor's error map reads them (the code 11001,
     * the amount of a discount that takes one 27001); null when there are none.
     */
    private fun formRefusal(sent: JsonObject): Backend.Response? {
        val errors = buildMap {
            if (sent.text("couponCode").isNullOrBlank()) put("couponCode", "11001")
            if (sent.text("discountType") != "FREE_SHIPPING" && sent.text("discountAmount") == null) put("discountAmount", "27001")
        }
        if (errors.isEmpty()) return null
        return Backend.json(buildJsonObject { put("errorCode", JsonObject(errors.mapValues { JsonArray(listOf(JsonPrimitive(it.value))) })) }, status = 400)
    }

    private fun notFound() = Backend.Response(404, """{"errorCode":"404","message":"coupon not found"}""")
}
