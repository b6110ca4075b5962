/*
 * Carries the destination and reference code for requesting an OTP.
 */
package app.auth.otp

data class RequestOtpData(
    val to: String,
    val refCode: String
)
