package app.form2

/**
 * Fields of [SellerVerificationForm]
 */
enum class SellerVerificationField {
    /**
     * Keys of the maps returned by the SellerVerificationForm validators.
     */
    MobileNumber,
    OtpRefCode,
    OtpPinCode,
    Unknown
}
