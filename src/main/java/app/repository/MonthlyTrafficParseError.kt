/*
 * Maps a serialization failure on cached monthly traffic acquisition data to a fixed message and
 * ignores the exception.
 */
package app.repository

import kotlinx.serialization.SerializationException

private object MonthlyTrafficParseError : (SerializationException) -> String {
    override fun invoke(it: SerializationException): String {
        return "⚠️ Failed to parse cached Monthly Traffic Acquisition from local data store."
    }
}
