// Stand-in for the backend's flash-sale promotion endpoints (the listing with search, status and time-range
// filters, sort and pages; one promotion; create and update, refused with 409 when the start lies within another
// scheduled, active or paused promotion's time range (the editor's scheduling rule), and with 400, error 15041 on
// each variant's product_snapshot_id, when another such promotion whose time range overlaps holds that variant;
// pause, resume and delete), kept in memory in
// Backend.store["promotions/<channel>"]. A promotion's status follows its time range and its pause: scheduled
// before the start, ended after the end, paused while the seller holds it, else active. Its products' names and
// prices are the channel's products of ProductRoutes.
package backend

import java.time.OffsetDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

object PromotionRoutes : Backend.Routes {
    private const val BASE = "/channels/{channel_id}/e-commerce/api/v1/promotion"

    private var nextId = 1L

    private fun promotions(request: Backend.Request) = Backend.store.getOrPut("promotions/${request.params["channel_id"]}") { mutableMapOf() }

    override fun register(backend: Backend) {
        backend.route("GET", "$BASE/flash-sale") { list(it) }
        backend.route("POST", "$BASE/flash-sale") { request -> save(request, "${nextId++}") }
        backend.route("PUT", "$BASE/flash-sale/{promotion_id}") { request ->
            promotions(request)[request.params["promotion_id"]] ?: return@route notFound()
            save(request, request.params["promotion_id"]!!)
        }
        backend.route("GET", "$BASE/{promotion_id}") { request ->
            val promotion = promotions(request)[request.params["promotion_id"]]?.jsonObject ?: return@route notFound()
            Backend.json(buildJsonObject { put("data", detail(request, promotion)) })
        }
        backend.route("DELETE", "$BASE/{promotion_id}") { request ->
            promotions(request).remove(request.params["promotion_id"]) ?: return@route notFound()
            success()
        }
        // Only an active promotion pauses and only a paused one resumes.
        for ((action, from, paused) in listOf(Triple("pause", "ACTIVE", true), Triple("resume", "PAUSE", false))) {
            backend.route("PUT", "$BASE/{promotion_id}/$action") { request ->
                val promotion = promotions(request)[request.params["promotion_id"]]?.jsonObject ?: return@route notFound()
                if (status(promotion) != from) return@route Backend.json(buildJsonObject { put("message", "The promotion's status doesn't allow this") }, status = 409)
                promotions(request)[promotion.text("id")!!] = JsonObject(promotion + ("paused" to JsonPrimitive(paused)))
                success()
            }
        }
    }

    /**
     * Keeps the sent promotion under id, unless it starts within another one that is not over (a time slot conflict),
     * or one of its variants is in another one that is not over and overlaps it in time (error 15041 on the variant).
     */
    private fun save(request: Backend.Request, id: String): Backend.Response {
        val sent = request.json.jsonObject
        val start = time(sent.text("started_at")!!)
        val end = time(sent.text("ended_at")!!)
        val others = promotions(request).values.map { it.jsonObject }.filter { other -> other.text("id") != id && status(other) != "ENDED" }
        if (others.any { other -> !start.isBefore(time(other.text("started_at")!!)) && !start.isAfter(time(other.text("ended_at")!!)) }) {
            return Backend.json(buildJsonObject { put("errorCode", "409"); put("message", "Another promotion has this time slot") }, status = 409)
        }
        val taken = others.filter { other -> start.isBefore(time(other.text("ended_at")!!)) && time(other.text("started_at")!!).isBefore(end) }
            .flatMap { other -> other["promotion_products"].items().flatMap { it.jsonObject["variants"].items() } }
            .mapNotNull { it.jsonObject.text("product_snapshot_id") }.toSet()
        val conflicts = sent["promotion_products"].items().flatMapIndexed { p, product ->
            product.jsonObject["variants"].items().mapIndexedNotNull { v, variant ->
                "promotion_products[$p].variants[$v].product_snapshot_id".takeIf { variant.jsonObject.text("product_snapshot_id") in taken }
            }
        }
        if (conflicts.isNotEmpty()) {
            return Backend.json(buildJsonObject {
                put("error_code", JsonObject(conflicts.associateWith { JsonArray(listOf(JsonPrimitive("15041"))) }))
            }, status = 400)
        }
        val paused = promotions(request)[id]?.jsonObject?.get("paused") ?: JsonPrimitive(false)
        promotions(request)[id] = JsonObject(sent + mapOf("id" to JsonPrimitive(id), "paused" to paused))
        return success()
    }

    private fun list(request: Backend.Request): Backend.Response {
        val q = request.query
        val search = q["search"].orEmpty()
        val statuses = request.queries["status"]?.toSet()
        val from = q["started_at"]?.let(::time)
        val to = q["ended_at"]?.let(::time)
        var found = promotions(request).values.map { it.jsonObject }.filter { promotion ->
            promotion.text("name").orEmpty().contains(search, ignoreCase = true) &&
                (statuses == null || status(promotion) in statuses) &&
                (from == null || !time(promotion.text("ended_at")!!).isBefore(from)) &&
                (to == null || !time(promotion.text("started_at")!!).isAfter(to))
        }
        val key: (JsonObject) -> String = when (q["sort_by"]) {
            "name" -> { p -> p.text("name").orEmpty() }
            "ended_at" -> { p -> time(p.text("ended_at")!!).toInstant().toString() }
            else -> { p -> time(p.text("started_at")!!).toInstant().toString() }
        }
        found = found.sortedBy(key).let { if (q["sort_order"] == "ASC") it else it.reversed() }
        val page = q["page"]?.toIntOrNull() ?: 1
        val perPage = q["per_page"]?.toIntOrNull() ?: 25
        return Backend.json(buildJsonObject {
            put("data", JsonArray(found.drop((page - 1) * perPage).take(perPage).map(::listingItem)))
            put("current_page", page)
            put("per_page", perPage)
            put("total_page", (found.size + perPage - 1) / perPage)
            put("total_row", found.size)
        })
    }

    private fun listingItem(promotion: JsonObject) = buildJsonObject {
        put("id", promotion.text("id")!!.toLong())
        put("promotion_name", promotion["name"]!!)
        put("started_at", promotion["started_at"]!!)
        put("ended_at", promotion["ended_at"]!!)
        put("status", status(promotion))
        put("total_sale", "0.00")
    }

    /** The promotion with its products as the channel's products name and price them. */
    private fun detail(request: Backend.Request, promotion: JsonObject) = buildJsonObject {
        val products = Backend.store["products/${request.params["channel_id"]}"].orEmpty()
        put("id", promotion.text("id")!!.toLong())
        put("promotion_name", promotion["name"]!!)
        put("started_at", promotion["started_at"]!!)
        put("ended_at", promotion["ended_at"]!!)
        put("status", status(promotion))
        put("promotion_products", JsonArray(promotion["promotion_products"].items().mapIndexed { index, sent ->
            val productId = sent.jsonObject.text("product_id")!!
            val product = products[productId]?.jsonObject
            val prices = product?.get("product_variants").items().mapNotNull { it.jsonObject.text("price")?.toBigDecimalOrNull() }
                .ifEmpty { listOf(java.math.BigDecimal.ZERO) }
            val variants = sent.jsonObject["variants"].items().map { it.jsonObject }
            buildJsonObject {
                put("sequence", index + 1)
                put("product_id", productId.toLong())
                put("name", product?.text("product_name") ?: "")
                put("min_price", prices.min().toPlainString())
                put("max_price", prices.max().toPlainString())
                put("instant_discount", JsonNull)
                put("image_url", "")
                put("has_variant", variants.size > 1)
                put("is_display", true)
                put("variants", JsonArray(variants.map { variant ->
                    buildJsonObject {
                        put("product_snapshot_id", variant["product_snapshot_id"]!!)
                        put("variant_id", JsonNull); put("option_value1", JsonNull); put("option_value2", JsonNull)
                        put("price", prices.max().toPlainString())
                        put("instant_discount", JsonNull)
                        put("image_url", "")
                        put("discounted_price", variant["discounted_price"]!!)
                        put("quota", variant["quota"]!!)
                        put("limit", variant["limit"] ?: JsonNull)
                        put("available", variant["quota"]!!)
                    }
                }))
            }
        }))
    }

    private fun status(promotion: JsonObject): String {
        val now = OffsetDateTime.now()
        return when {
            now.isBefore(time(promotion.text("started_at")!!)) -> "SCHEDULED"
            now.isAfter(time(promotion.text("ended_at")!!)) -> "ENDED"
            (promotion["paused"] as? JsonPrimitive)?.booleanOrNull == true -> "PAUSE"
            else -> "ACTIVE"
        }
    }

    private fun time(text: String): OffsetDateTime = OffsetDateTime.parse(text.substringBefore('['))

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun JsonElement?.items(): List<JsonElement> = (this as? JsonArray) ?: emptyList()

    private fun success() = Backend.json(buildJsonObject { put("success", true) })

    private fun notFound() = Backend.json(buildJsonObject { put("errorCode", "404"); put("message", "Not found") }, status = 404)
}
