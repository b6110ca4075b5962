/*
 * Maps a serialization failure on cached monthly order performance data to a fixed message and
 * ignores the exception itself.
 */
package app.repository

import kotlinx.serialization.SerializationException

private object MonthlyOrderPerformanceParseError : (SerializationException) -> String {
    override fun invoke(it: SerializationException): String {
        return "⚠️ Failed to parse cached Monthly Order Performance Data from local data store."
    }
}
