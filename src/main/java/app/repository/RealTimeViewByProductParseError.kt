package app.repository

import kotlinx.serialization.SerializationException

/**
 * Maps a serialization failure on cached real-time view-by-product data to a fixed message and
 * ignores the exception.
 */
private object RealTimeViewByProductParseError : (SerializationException) -> String {
    override fun invoke(it: SerializationException): String {
        return "⚠️ Failed to parse cached Real-time view by product from local data store."
    }
}
