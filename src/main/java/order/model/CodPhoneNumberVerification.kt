/*
 * Holds the single verification result flag for a phone number.
 */
package order.model

data class CodPhoneNumberVerification(
    val isVerified: Boolean,
)
