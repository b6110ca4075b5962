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
) {
    companion object {
        /** A contact in the print mappers' form (phone number, postal code). */
        operator fun invoke(address: String, phoneNumber: String, country: String, name: String, postalCode: String) =
            PrintContact(address = address, contactNumber = phoneNumber, country = country, name = name, postcode = postalCode)
    }
}
