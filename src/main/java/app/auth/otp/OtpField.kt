/*
 * Maps raw OTP field names from text onto a fixed enum, sending any unrecognised name to Unknown.
 */
package app.auth.otp

private typealias RawOtpField = String

enum class OtpField {
    MobileNumber, RefCode, PinCode, Unknown;

    companion object {
        fun fromRawFieldName(rawFieldName: RawOtpField) = when (rawFieldName) {
            "phoneNumber" -> MobileNumber
            "refCode" -> RefCode
            "pinCode" -> PinCode
            else -> Unknown
        }
    }
}
