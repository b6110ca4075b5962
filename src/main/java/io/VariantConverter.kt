package io

import androidx.room.TypeConverter
import app.inventory2.InventoryItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** Stores an item's variant (option name and value) as a small JSON text; null stays null. */
class VariantConverter {
    @TypeConverter
    fun fromVariant(variant: InventoryItem.Variant2?): String? =
        variant?.let { buildJsonObject { put("key", it.key); put("value", it.value) }.toString() }

    @TypeConverter
    fun toVariant(text: String?): InventoryItem.Variant2? = text?.let {
        val json = Json.parseToJsonElement(it).jsonObject
        InventoryItem.Variant2(json.getValue("key").jsonPrimitive.content, json.getValue("value").jsonPrimitive.content)
    }
}
