package app.repository

import kotlinx.serialization.SerializationException

/**
 * Supplies an error logging message if the MyPayment form cannot be
 * parsed from the local data store.
 */
internal object MyPaymentFormParseErrorMessage : (SerializationException) -> String {
    /**
     * The exception is not included, so every parse failure yields the same message.
     */
    override fun invoke(it: SerializationException): String =
        "⚠️ Failed to parse cached MyPayment form from local datastore."
}
