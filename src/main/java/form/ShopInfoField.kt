package form

/**
 * Represents the individual fields of a [ShopInfo].
 */
enum class ShopInfoField {
    Name,
    Code,
    MccCode,
    MccOtherName,
    Website,
    /**
     * The semicolon ends the entry list and is required because the companion object follows it.
     */
    ;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

        /**
         * Parses an Api field name into a [ShopInfoField].
         *
         * @param apiFieldName The api field name.
         * @return The corresponding [ShopInfoField] object, or null if the name is not known.
         */
        fun fromApiFieldName(apiFieldName: String): ShopInfoField? {
            // Matching is exact and case-sensitive. No name maps to Website, so it is never
            // returned.
            return when (apiFieldName) {
                "shopInfo.shopName" -> Name
                "shopInfo.shopCode" -> Code
                "shopInfo.mccCode" -> MccCode
                "shopInfo.mccOtherName" -> MccOtherName
                else -> null
            }
        }
    }
}
