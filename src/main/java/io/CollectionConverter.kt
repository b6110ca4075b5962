/*
 * Converts a listed product's collections to and from JSON text for a Room column, with one list
 * serializer serving both directions.
 */
package io

import androidx.room.TypeConverter
import com.linecorp.renvizo.core.database.model.ProductListingItemEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Stores a listed product's collections as JSON text. */
class CollectionConverter {
    private val serializer = ListSerializer(ProductListingItemEntity.Collection.serializer())

    @TypeConverter
    fun toDatabaseValue(collections: List<ProductListingItemEntity.Collection>): String = Json.encodeToString(serializer, collections)

    /**
     * A null column decodes to an empty list rather than null, while malformed text throws from
     * decodeFromString.
     */
    @TypeConverter
    fun fromDatabaseValue(text: String?): List<ProductListingItemEntity.Collection> = text?.let { Json.decodeFromString(serializer, it) }.orEmpty()
}
