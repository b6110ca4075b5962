// Stand-in for the backend's inventory endpoints (stock listing, one item, stock updates), kept in
// memory in Backend.store["inventory"]. It starts with a few items, as a shop with products would.
package backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object InventoryRoutes : Backend.Routes {
    private const val BASE = "/channels/{channelId}/e-commerce/api/v1/inventory"
    private val items get() = Backend.store.getOrPut("inventory") { mutableMapOf() }

    override fun register(backend: Backend) {
        seed()
        backend.route("GET", BASE) { list(it) }
        backend.route("GET", "$BASE/{inventoryId}") { request ->
            val item = items[request.params["inventoryId"]] ?: return@route notFound()
            Backend.json(buildJsonObject { put("data", shown(item)) })
        }
        backend.route("PATCH", "$BASE/{inventoryId}/{type}") { update(it) }
    }

    private fun seed() {
        if (items.isNotEmpty()) return
        listOf(
            Triple("Cotton T-shirt", 12L, "ACTIVE_ON"), Triple("Canvas tote bag", 3L, "ACTIVE_ON"),
            Triple("Ceramic mug", 0L, "ACTIVE_OFF"), Triple("Linen apron", 25L, "ACTIVE_ON"),
        ).forEachIndexed { index, (name, onHand, status) ->
            val id = 1001L + index
            items[id.toString()] = buildJsonObject {
                put("id", id); put("sku", "SKU-$id"); put("product_id", 500L + index); put("product_name", name)
                put("img_url", ""); put("ready_to_ship", 0L); put("reserved", if (onHand > 2) 1L else 0L)
                put("on_hand", onHand); put("avg_cost", "50.00"); put("price", "199.00")
                put("latest_transaction_id", 1L); put("product_status", status); put("created_at", index)
            }
        }
    }

    private fun JsonElement.field(name: String) = jsonObject[name]?.jsonPrimitive

    private fun list(request: Backend.Request): Backend.Response {
        val search = request.query["search"]?.lowercase()
        // The query map keeps one value a key: one product_status narrows the list.
        val status = request.query["product_status"]?.let { if (it.startsWith("Inactive")) "ACTIVE_OFF" else if (it == "Active") "ACTIVE_ON" else it }
        var found = items.values.filter { item ->
            (search.isNullOrEmpty() || listOf("product_name", "sku").any { item.field(it)?.contentOrNull?.lowercase()?.contains(search) == true }) &&
                (status == null || item.field("product_status")?.content == status)
        }
        val sortKey = when (request.query["sort_by"]?.lowercase()) {
            "on_hand", "onhandquantity" -> "on_hand"
            "product_name", "productname" -> "product_name"
            else -> "created_at"
        }
        found = found.sortedWith(compareBy { item ->
            item.field(sortKey)?.let { it.longOrNull ?: it.content.lowercase() } as Comparable<Any>?
        })
        if (request.query["sort_order"].equals("DESC", ignoreCase = true) || request.query["sort_order"] == "Descending") found = found.reversed()
        val perPage = request.query["per_page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return Backend.json(buildJsonObject {
            putJsonArray("data") { found.drop((page - 1) * perPage).take(perPage).forEach { add(shown(it)) } }
            put("current_page", page); put("total_row", found.size)
            put("total_page", (found.size + perPage - 1) / perPage); put("per_page", perPage)
        })
    }

    private fun update(request: Backend.Request): Backend.Response {
        val id = request.params["inventoryId"]!!
        val item = items[id] ?: return notFound()
        val body = request.json.jsonObject
        val amount = body["input_amount"]?.jsonPrimitive?.longOrNull
            ?: return fieldError("2024")
        if (body["latest_transaction_id"]?.jsonPrimitive?.longOrNull != item.field("latest_transaction_id")?.longOrNull) {
            return Backend.Response(409, """{"error_code":"2901","error_message":"Mismatch inventory data"}""")
        }
        if (amount < 0) return fieldError("2025")
        val onHand = item.field("on_hand")!!.long
        val newOnHand = when (request.params["type"]!!.lowercase()) {
            "adjust", "absolute" -> if (amount == onHand) return fieldError("2021") else amount
            "increase" -> onHand + amount
            "decrease" -> if (amount > onHand) return fieldError("2022") else onHand - amount
            else -> return Backend.Response(400, """{"error_code":"2027","error_message":"Input amount not valid"}""")
        }
        items[id] = JsonObject(item.jsonObject + mapOf(
            "on_hand" to JsonPrimitive(newOnHand),
            "latest_transaction_id" to JsonPrimitive(item.field("latest_transaction_id")!!.long + 1),
        ))
        return Backend.Response(200, "{}")
    }

    /** An item as the app reads it: what is available is what is on hand and not held. */
    private fun shown(item: JsonElement) = JsonObject(item.jsonObject + ("available" to JsonPrimitive(
        item.field("on_hand")!!.long - item.field("reserved")!!.long - item.field("ready_to_ship")!!.long)))

    private fun fieldError(code: String) =
        Backend.Response(400, """{"error_code":{"input_amount":["$code"]}}""")

    private fun notFound() = Backend.Response(404, """{"error_code":"2701","error_message":"Inventory not found"}""")
}
