package io

import com.linecorp.renvizo.core.database.model.ProductListingItemEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Stores a product's collections as JSON text. */
class CollectionConverter {
    fun toDatabaseValue(collections: List<ProductListingItemEntity.Collection>): String = Json.encodeToString(collections)

    fun fromDatabaseValue(text: String): List<ProductListingItemEntity.Collection> = Json.decodeFromString(text)
}
