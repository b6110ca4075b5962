/*
 * Gives a fixed warning text for a parse failure; the exception itself is ignored.
 */
package app.repository

import kotlinx.serialization.SerializationException

internal object RankingsCacheParseMessage {
  operator fun invoke(it: SerializationException): String {
    return "⚠️ Failed to parse cached Revenue Chart Data from local data store."
  }
}
