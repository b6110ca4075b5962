package app.print

/**
 * Every field is non-null, so callers must supply a value for each.
 */
data class PrintContact(
    val address: String,
    val contactNumber: String,
    val country: String,
    val name: String,
    val postcode: String
)
