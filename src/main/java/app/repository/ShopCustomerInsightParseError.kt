/*
 * Maps a serialization failure on cached shop customer insight data to a fixed message and ignores
 * the exception.
 */
package app.repository

import kotlinx.serialization.SerializationException

private object ShopCustomerInsightParseError : (SerializationException) -> String {
    override fun invoke(it: SerializationException): String {
        return "⚠️ Failed to parse cached Shop Customer Insight Data from local data store."
    }
}
