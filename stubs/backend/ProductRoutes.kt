// Stand-in for the backend's product endpoints (listing with search, filters, sort and pages; one
// product; create and update, with and without variants (refused for too many SKUs or a product in a
// promotion); delete; storefront visibility (refused for an overdue pre-order, a prohibited product or
// an unverified shop's pre-order product); bulk gift option, gift
// groups and pre-order; image upload; categories; gift groups), kept in memory in
// Backend.store["products/<channel>"]. Each channel starts with a few products, as a shop would have.
package backend

import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

object ProductRoutes : Backend.Routes {
    private const val BASE = "/channels/{channel_id}/e-commerce/api/v2"
    /** A product's variants may not exceed this many SKUs (error 1371). */
    const val SKU_LIMIT = 100
    /** A pre-order ships within this many days (error 1944 outside it). */
    val PREORDER_DAYS = 7..30

    /** The channel of the request being answered (the server answers one request at a time). */
    private var channel = ""
    private val products get() = Backend.store.getOrPut("products/$channel") { mutableMapOf<String, JsonElement>().also(::seed) }
    private var nextId = 9000L
    private var clock = 0L
    private val categories = listOf("1" to "Clothing", "2" to "Bags", "3" to "Kitchen")
    private val giftGroups = listOf(Triple(1L, "BIRTHDAY", "Birthday"), Triple(2L, "WEDDING", "Wedding"))

    override fun register(backend: Backend) {
        backend.on("GET", "$BASE/product") { list(it) }
        backend.on("GET", "$BASE/product/promotion") { list(it, promotion = true) }
        backend.on("GET", "$BASE/product/category") { Backend.json(buildJsonObject { put("data", categoryList()) }) }
        backend.on("GET", "$BASE/gift-group") { Backend.json(buildJsonObject { put("data", JsonArray(giftGroups.map(::giftGroup))) }) }
        backend.on("GET", "$BASE/product/{product_id}") { request ->
            val product = product(request.params["product_id"]) ?: return@on notFound()
            Backend.json(buildJsonObject { put("data", product) })
        }
        for (path in listOf("$BASE/product", "$BASE/product/variant")) backend.on("POST", path) { save(it, null) }
        backend.on("DELETE", "$BASE/product/{product_id}") { request ->
            products.remove(request.params["product_id"]) ?: return@on notFound()
            Backend.Response(200, "")
        }
        backend.on("PUT", "$BASE/product/{product_id}/display-status") { request ->
            val product = product(request.params["product_id"]) ?: return@on notFound()
            if (!product.flag("display_status") && overdue(product)) return@on overdueRefusal()
            change(product, "display_status" to JsonPrimitive(!product.flag("display_status")))
            Backend.json(buildJsonObject { put("success", true) })
        }
        backend.on("PUT", "$BASE/product/display-status") { request ->
            val visible = request.json.jsonObject["is_display"]!!.jsonPrimitive.booleanOrNull!!
            val ids = request.json.jsonObject["product_ids"]!!.jsonArray.map { it.jsonPrimitive.content }
            if (visible && ids.any { id -> product(id)?.let(::overdue) == true }) return@on overdueRefusal()
            // A prohibited product can't be changed (1913); an unverified shop can't change its pre-order products (1947).
            if (ids.any { product(it)?.text("product_status") == "PROHIBITION" }) return@on Backend.Response(409, """{"error_code":"1913","error_message":"Prohibited product"}""")
            if (Backend.store["sellerBadges"]?.get(channel)?.jsonPrimitive?.booleanOrNull != true &&
                ids.any { (product(it)?.get("preorder")?.jsonObject?.text("option") ?: "NO_PREORDER") != "NO_PREORDER" }
            ) return@on Backend.Response(409, """{"error_code":"1947","error_message":"Shop not verified for pre-orders"}""")
            bulk(request) { change(it, "display_status" to JsonPrimitive(visible)); true }
        }
        backend.on("PUT", "$BASE/product/gift-option") { request ->
            val body = request.json.jsonObject
            val groups = groupsOf(body["gift_group_ids"])
            bulk(request) { product ->
                change(product, "gift_option" to (body["gift_option"] ?: product["gift_option"]!!), "gift_groups" to groups); true
            }
        }
        backend.on("POST", "$BASE/gift-group") { request ->
            val groups = groupsOf(request.json.jsonObject["gift_group_ids"])
            bulk(request) { change(it, "gift_groups" to groups); true }
        }
        backend.on("PUT", "$BASE/product/preorder") { preorder(it) }
        // After the fixed paths above, which the product id would otherwise match.
        for (path in listOf("$BASE/product/{product_id}", "$BASE/product/{product_id}/variant")) {
            backend.on("PUT", path) { request -> save(request, request.params["product_id"]!!) }
        }
        // A product's picture (seeded or uploaded): a plain placeholder, one solid blue square.
        backend.route("GET", "images/{name}") { AnnouncementRoutes.solidSquare("\u0060\u0030\u0010") }
        backend.on("POST", "/channels/{channel_id}/e-commerce/api/v1/upload/photo/product") { request ->
            val id = ++nextId
            Backend.json(buildJsonObject {
                putJsonObject("data") {
                    put("file_name", "photo-$id.jpg"); put("file_size", request.body.length); put("image_type", "image/jpeg")
                    put("url", "http://127.0.0.1:${Backend.PORT}/images/photo-$id.jpg")
                }
            })
        }
    }

    private fun Backend.on(method: String, path: String, handler: (Backend.Request) -> Backend.Response) =
        route(method, path) { request -> channel = request.params["channel_id"].orEmpty(); handler(request) }

    private fun seed(products: MutableMap<String, JsonElement>) {
        listOf(
            Triple("Cotton T-shirt", "199.00", "1"), Triple("Canvas tote bag", "350.00", "2"),
            Triple("Ceramic mug", "120.00", "3"), Triple("Linen apron", "450.00", "1"),
        ).forEachIndexed { index, (name, price, category) ->
            val id = (500L + index).toString()
            products[id] = stored(id, buildJsonObject {
                put("product_name", name); put("product_code", "P-$id"); put("category_id", category.toInt())
                put("display_status", index != 2); put("gift_option", if (index == 1) "GIFT_ONLY" else "ALLOW_GIFT")
                put("product_status", "SALE"); put("liff_product_url", "")
                putJsonArray("images") { add(JsonPrimitive("http://127.0.0.1:${Backend.PORT}/images/product-$id.bmp")) }
                putJsonArray("product_variants") {
                    add(buildJsonObject { put("price", price); put("stock", 10 + index); put("usable", true); put("weight", 0.5) })
                }
            }, null)
        }
    }

    private fun product(id: String?) = products[id]?.jsonObject
    private fun JsonObject.text(name: String) = this[name]?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull
    private fun JsonObject.flag(name: String) = this[name]?.jsonPrimitive?.booleanOrNull == true
    private fun JsonObject.variants() = this["product_variants"]?.jsonArray.orEmpty().map { it.jsonObject }

    private fun change(product: JsonObject, vararg fields: Pair<String, JsonElement>) {
        products[product.text("id")!!] = JsonObject(product + fields)
    }

    /** A product as the backend keeps and answers it, from what the app sent (and what it was). */
    private fun stored(id: String, sent: JsonObject, before: JsonObject?): JsonObject {
        val category = categories.firstOrNull { it.first == sent["category_id"]?.jsonPrimitive?.contentOrNull }
        var variantId = id.toLong() * 100
        val variants = sent.variants().map { variant ->
            JsonObject(mapOf("id" to JsonPrimitive(variant["id"]?.jsonPrimitive?.longOrNull ?: ++variantId)) + variant.filterKeys { it != "id" } +
                listOf("variant_option_value1", "variant_option_value2", "barcode", "img_url", "sku", "transaction_id", "inventory_id", "weight")
                    .filter { it !in variant }.associateWith { JsonNull } +
                mapOf("stock" to (variant["stock"]?.takeIf { it !is JsonNull } ?: JsonPrimitive(0)), "usable" to (variant["usable"] ?: JsonPrimitive(true))))
        }.ifEmpty {
            listOf(buildJsonObject {
                put("id", ++variantId); put("price", sent.text("price") ?: "0.00"); put("stock", sent["stock"]?.jsonPrimitive?.intOrNull ?: 0)
                put("usable", true); put("weight", sent["weight"]?.jsonPrimitive?.contentOrNull?.toFloatOrNull())
                listOf("variant_option_value1", "variant_option_value2", "barcode", "img_url", "sku", "transaction_id", "inventory_id").forEach { put(it, JsonNull) }
            })
        }
        val preorder = sent["preorder"]?.jsonObject
        return buildJsonObject {
            put("id", id.toLong())
            for (key in listOf("product_name", "description", "brand", "product_code", "liff_product_url")) put(key, sent.text(key) ?: "")
            put("img_url", sent.text("img_url") ?: sent["images"]?.jsonArray?.firstOrNull()?.jsonPrimitive?.contentOrNull ?: "")
            put("images", sent["images"] ?: JsonArray(emptyList()))
            put("category_id", category?.first?.toInt()); put("category_name", category?.second)
            put("whole_category_name", category?.second ?: ""); put("whole_category_id", category?.first ?: ""); put("standard_category", JsonNull)
            put("display_status", sent.flag("display_status"))
            put("instant_discount", sent["instant_discount"] ?: JsonNull)
            put("has_variant", sent.flag("has_variant"))
            put("variant_option_name1", sent["variant_option_name1"] ?: JsonNull); put("variant_option_name2", sent["variant_option_name2"] ?: JsonNull)
            put("product_variants", JsonArray(variants))
            put("product_status", sent.text("product_status") ?: "SALE")
            put("stock", variants.sumOf { it["stock"]!!.jsonPrimitive.intOrNull ?: 0 })
            for (key in listOf("transaction_id", "inventory_id", "weight")) put(key, sent[key] ?: JsonNull)
            put("currently_promotion_id", false); put("is_currently_in_promotion", false)
            put("gift_option", sent["gift_option"] ?: JsonPrimitive("ALLOW_GIFT"))
            put("gift_groups", groupsOf(sent["gift_group_ids"]))
            putJsonObject("preorder") {
                put("option", preorder?.get("option") ?: JsonPrimitive("NO_PREORDER"))
                put("shipping_date", preorder?.get("shipping_date") ?: JsonNull); put("shipping_period", preorder?.get("shipping_period") ?: JsonNull)
                put("status", "VALID")
            }
            put("created_at", before?.get("created_at") ?: JsonPrimitive(clock++))
        }
    }

    private fun save(request: Backend.Request, id: String?): Backend.Response {
        if (id != null && id !in products) return notFound()
        // A product in a running promotion can't be edited until the promotion ends (error 1410).
        if (product(id)?.flag("is_currently_in_promotion") == true) {
            return Backend.Response(409, """{"error_code":"1410","error_message":"Product is in promotion"}""")
        }
        val sent = request.json.jsonObject
        val errors = mutableMapOf<String, List<String>>()
        if (sent.text("product_name").isNullOrBlank()) errors["product_name"] = listOf("required")
        val skus = sent.variants().size
        if (skus > SKU_LIMIT) errors["productVariants"] = listOf("1371")
        sent.variants().forEachIndexed { index, variant ->
            if (variant.text("price")?.toBigDecimalOrNull()?.signum() != 1) errors["product_variants[$index].price"] = listOf("required")
        }
        if (errors.isNotEmpty()) return Backend.json(buildJsonObject { put("error_code", codes(errors)) }, 400)
        val newId = id ?: (++nextId).toString()
        products[newId] = stored(newId, sent, product(newId))
        return Backend.json(buildJsonObject { put("success", true); putJsonObject("data") { put("id", newId.toLong()) } })
    }

    private fun preorder(request: Backend.Request): Backend.Response {
        val body = request.json.jsonObject
        val option = body.text("option") ?: "NO_PREORDER"
        val period = body["shipping_period"]?.jsonPrimitive?.intOrNull
        val errors = when {
            option == "SHIPPING_PERIOD" && period == null -> mapOf("shipping_period" to listOf("1943"))
            option == "SHIPPING_PERIOD" && period !in PREORDER_DAYS -> mapOf("shipping_period" to listOf("1944"))
            option == "SHIPPING_DATE" && body.text("shipping_date") == null -> mapOf("shipping_date" to listOf("1945"))
            else -> emptyMap()
        }
        if (errors.isNotEmpty()) return Backend.json(buildJsonObject { put("error_code", codes(errors)) }, 400)
        return bulk(request) { product ->
            change(product, "preorder" to buildJsonObject {
                put("option", option); put("shipping_date", body["shipping_date"] ?: JsonNull); put("shipping_period", period); put("status", "VALID")
            })
            true
        }
    }

    /** Applies a change to each product named in the body; unknown ids and refused changes are reported as failed. */
    private fun bulk(request: Backend.Request, apply: (JsonObject) -> Boolean): Backend.Response {
        val ids = request.json.jsonObject["product_ids"]!!.jsonArray.map { it.jsonPrimitive.content }
        val failed = ids.filter { id -> product(id)?.let(apply) != true }
        return Backend.json(buildJsonObject {
            put("success", true)
            putJsonObject("data") {
                put("total", ids.size); put("success", ids.size - failed.size); put("failed", failed.size)
                putJsonArray("failed_products") { failed.forEach { add(buildJsonObject { put("id", it.toLong()); put("name", JsonNull) }) } }
            }
        })
    }

    private fun list(request: Backend.Request, promotion: Boolean = false): Backend.Response {
        val q = request.query
        val search = q["search"]?.lowercase()
        var found = products.values.map { it.jsonObject }.filter { product ->
            (search.isNullOrEmpty() || listOf("product_name", "product_code").any { product.text(it)?.lowercase()?.contains(search) == true }) &&
                q["mobile_product_status"].matches { status ->
                    when (status) {
                        "ACTIVE_ON" -> product.flag("display_status")
                        "ACTIVE_OFF" -> !product.flag("display_status")
                        else -> product.text("instant_discount") != null
                    }
                } &&
                q["gift_option"].matches { it == product.text("gift_option") } &&
                q["preorder_option"].matches { it == product["preorder"]!!.jsonObject.text("option") } &&
                q["gift_group_ids"].matches { id -> product["gift_groups"]!!.jsonArray.any { it.jsonObject.text("id") == id } }
        }
        // The coupon's product picker names the paging and sort parameters in camel case (sortBy=PRODUCT_NAME).
        found = when ((q["sort_by"] ?: q["sortBy"])?.lowercase()) {
            "product_name" -> found.sortedBy { it.text("product_name")!!.lowercase() }
            "price" -> found.sortedBy { minPrice(it) }
            "category_name_th", "category_name_en" -> found.sortedBy { it.text("category_name").orEmpty() }
            else -> found.sortedBy { it["created_at"]!!.jsonPrimitive.longOrNull }
        }
        if ((q["sort_order"] ?: q["sortOrder"]) == "DESC") found = found.reversed()
        val perPage = (q["per_page"] ?: q["perPage"])?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return Backend.json(buildJsonObject {
            put("data", JsonArray(found.drop((page - 1) * perPage).take(perPage).map { if (promotion) promotionRow(it) else row(it) }))
            put("current_page", page); put("total_row", found.size)
            put("total_page", (found.size + perPage - 1) / perPage); put("per_page", perPage)
        })
    }

    /** A query filter of one value (or several, comma-separated): no filter when absent. */
    private fun String?.matches(test: (String) -> Boolean) = this == null || split(',').any(test)

    private fun prices(product: JsonObject) = product.variants().map { it.text("price")!!.toBigDecimal() }
    private fun minPrice(product: JsonObject) = prices(product).min()
    private fun money(value: java.math.BigDecimal) = value.setScale(2).toPlainString()
    private fun weights(product: JsonObject) = product.variants().map { it.text("weight")?.toFloatOrNull() ?: 0f }

    private fun row(product: JsonObject) = buildJsonObject {
        for (key in listOf("id", "product_name", "product_code", "description", "product_status", "display_status", "brand", "img_url", "category_name", "gift_option", "instant_discount")) {
            put(key, product[key] ?: JsonNull)
        }
        put("preorder_option", product["preorder"]!!.jsonObject["option"]!!)
        put("price", money(prices(product).min())); put("min_price", money(prices(product).min())); put("max_price", money(prices(product).max()))
        val discount = product.text("instant_discount")?.toBigDecimal()
        for ((key, value) in listOf("discounted_price" to prices(product).min(), "min_discounted_price" to prices(product).min(), "max_discounted_price" to prices(product).max())) {
            put(key, discount?.let { money(value - it) })
        }
        put("available", product.variants().sumOf { it["stock"]!!.jsonPrimitive.intOrNull ?: 0 })
        put("min_weight", weights(product).min()); put("max_weight", weights(product).max())
        val time = OffsetDateTime.of(2026, 1, 1, 0, 0, 0, 0, ZoneOffset.ofHours(7)).plusMinutes(product["created_at"]!!.jsonPrimitive.longOrNull ?: 0).toString()
        put("created_at", time); put("updated_at", time)
        put("collections", JsonArray(emptyList()))
    }

    private fun promotionRow(product: JsonObject) = buildJsonObject {
        put("product_id", product["id"]!!); put("name", product["product_name"]!!); put("is_display", product["display_status"]!!)
        put("image_url", product["img_url"]!!); put("min_price", money(prices(product).min())); put("max_price", money(prices(product).max()))
        put("instant_discount", product["instant_discount"] ?: JsonNull)
        put("stock_quantity", product["stock"]!!); put("sku_quantity", product.variants().size); put("currently_promotion_id", JsonNull)
        put("min_weight", weights(product).min()); put("max_weight", weights(product).max())
        put("variants", JsonArray(product.variants().map { variant ->
            buildJsonObject {
                put("product_snapshot_id", variant["id"]!!); put("option_value1", variant["variant_option_value1"] ?: JsonNull)
                put("option_value2", variant["variant_option_value2"] ?: JsonNull); put("price", variant["price"]!!)
                put("instant_discount", product["instant_discount"] ?: JsonNull); put("image_url", variant.text("img_url") ?: "")
            }
        }))
    }

    private fun categoryList() = buildJsonArray {
        categories.forEach { (id, name) ->
            add(buildJsonObject {
                put("id", id); put("category_name", name); put("level", 1); put("exposure", true); put("last_level", true)
                put("parent_category_id", JsonNull); put("whole_category_id", id); put("whole_category_name", name)
            })
        }
    }

    private fun giftGroup(group: Triple<Long, String, String>) = buildJsonObject {
        put("id", group.first); put("code", group.second); put("name_th", group.third); put("description_th", JsonNull)
        put("name_en", group.third); put("description_en", JsonNull); put("position", group.first.toInt())
    }

    private fun groupsOf(ids: JsonElement?) = JsonArray(
        ids?.takeIf { it is JsonArray }?.jsonArray.orEmpty().mapNotNull { id -> giftGroups.firstOrNull { it.first == id.jsonPrimitive.longOrNull } }.map(::giftGroup),
    )

    private fun codes(errors: Map<String, List<String>>) = JsonObject(errors.mapValues { (_, codes) -> JsonArray(codes.map(::JsonPrimitive)) })

    /** A pre-order whose shipping date has passed: such a product may not be shown (error 1955). */
    private fun overdue(product: JsonObject) = product["preorder"]?.jsonObject?.text("status") == "OVERDUE"
    private fun overdueRefusal() = Backend.Response(409, """{"error_code":"1955","error_message":"Overdue pre-order product"}""")

    private fun notFound() = Backend.Response(404, """{"error_code":"1301","error_message":"Product not found"}""")
}
