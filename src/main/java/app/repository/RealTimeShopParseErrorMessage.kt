/*
 * Gives one fixed log message for a failed parse of cached real-time shop performance and ignores
 * the exception.
 */
package app.repository

import kotlinx.serialization.SerializationException

class RealTimeShopParseErrorMessage : (SerializationException) -> String {
    override fun invoke(error: SerializationException): String {
        return "⚠️ Failed to parse cached Real-time shop performance from local data store."
    }
}
