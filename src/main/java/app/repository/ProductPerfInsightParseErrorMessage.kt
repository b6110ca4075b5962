/*
 * Maps any serialization exception to a fixed warning carrying the captured id, without the
 * exception's own message.
 */
package app.repository

import kotlinx.serialization.SerializationException

class ProductPerfInsightParseErrorMessage(
    private val id: Long
) : (SerializationException) -> String {
    override fun invoke(it: SerializationException): String {
        return "⚠️ Failed to parse cached Product Perf Insight (id=$id) Data from local data store."
    }
}
