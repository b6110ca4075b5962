/*
 * Supplies a fixed log message for a failed parse of the cached province list, ignoring the
 * exception.
 */
package app.repository

import kotlinx.serialization.SerializationException

internal object ProvinceParseErrorMessage : (SerializationException) -> String {
  override fun invoke(it: SerializationException) =
    "⚠️ Failed to parse cached Thailand Province List from local data store."
}
