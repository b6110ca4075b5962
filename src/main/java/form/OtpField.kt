package form

enum class OtpField {
    PhoneNumber,
    RefCode,
    PinCode;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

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
