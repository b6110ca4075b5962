/*
 * Gives one fixed log message for a failed parse of cached live performance data and ignores the
 * exception.
 */
package app.repository

import kotlinx.serialization.SerializationException

class LivePerformanceParseErrorMessage : (SerializationException) -> String {
    override fun invoke(throwable: SerializationException): String {
        return "⚠️ Failed to parse cached Live Perf Data from local data store."
    }
}
