/*
 * Holds only whether an OTP verification succeeded, as one flag.
 */
package app.auth.otp

data class VerifyOtpData(val success: Boolean)
