package app.repository

import kotlinx.serialization.SerializationException

/**
 * Supplies an error logging message if the shop category list cannot be
 * parsed from the local data store.
 */
internal object ShopCategoryParseErrorMessage : (SerializationException) -> String {
    /**
     * The exception is not included, so every parse failure yields the same fixed message.
     */
    override fun invoke(it: SerializationException): String =
        "⚠️ Failed to parse cached Shop Category (MCC) List from local data store."
}
