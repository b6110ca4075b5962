/*
 * Builds the log text for a failed parse of a cached address list. It uses only the address and
 * ignores the exception.
 */
package app.repository

import kotlinx.serialization.SerializationException

internal class AddressListParseErrorMessage(private val address: String) : (SerializationException) -> String {
  override fun invoke(it: SerializationException) =
    "⚠️ Failed to parse cached \"$address\" Address List from local data store."
}
