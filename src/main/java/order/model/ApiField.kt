package order.model

enum class ApiField(val apiFieldName: String? = null) {
    // 購入者電話番号
    BuyerPhoneNumber("receiverPhoneShow"),
    // 購入者郵便番号
    BuyerPostalCode("receiverPostcode"),
    // 販売者電話番号
    SellerPhoneNumber("senderPhoneShow"),
    // 販売者郵便番号
    SellerPostalCode("senderPostcode"),

    Unknown;

    companion object {

        /**
         * Unmatched names map to Unknown. Unknown's null name never equals the non-null argument.
         */
        fun fromApiFieldName(apiFieldName: String): ApiField {
            return entries.firstOrNull { it.apiFieldName == apiFieldName } ?: Unknown
        }

        /** fromApiFieldName under the name that the Thai Post repository's error mapping calls. */
        fun fromName(apiFieldName: String): ApiField = fromApiFieldName(apiFieldName)
    }
}
