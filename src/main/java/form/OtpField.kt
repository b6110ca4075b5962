package form

enum class OtpField {
    PhoneNumber,
    RefCode,
    PinCode;

    companion object {
        /**
         * Names are unprefixed; otp maps to PinCode. Unknown names return null.
         */
        fun fromApiFieldName(apiFieldName: String) = when (apiFieldName) {
            "phoneNo" -> PhoneNumber
            "refCode" -> RefCode
            "otp" -> PinCode
            else -> null
        }
    }
}
