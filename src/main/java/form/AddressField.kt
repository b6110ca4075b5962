/*
 * Names each field of an address form and turns field paths from API errors into these names. An
 * error on any of four address sections therefore lands on the same field.
 */
package form

/**
 * The declaration order, and so each ordinal, differs from Address's parameter order: Village
 * comes before VillageNo here, and PostalCode sits after Road.
 */
enum class AddressField {
    HouseNo,
    Village,
    VillageNo,
    BuildingName,
    Floor,
    Room,
    Soi,
    Road,
    PostalCode,
    Province,
    District,
    SubDistrict;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

        /**
         * Matches the whole path exactly. The prefixes corporateAddress, taxInvoiceAddress,
         * address and shopAddress each map the same twelve suffixes to the same entries, so the
         * prefix is lost: "shopAddress.moo" and "address.moo" both give VillageNo. mooBan gives
         * Village and moo gives VillageNo. Any other string gives null, and so does a different
         * case, such as "address.HouseNo", so callers must handle the nullable result.
         */
        fun fromApiFieldName(apiFieldName: String) = when (apiFieldName) {
            "corporateAddress.houseNo" -> HouseNo
            "corporateAddress.mooBan" -> Village
            "corporateAddress.moo" -> VillageNo
            "corporateAddress.buildingName" -> BuildingName
            "corporateAddress.floor" -> Floor
            "corporateAddress.room" -> Room
            "corporateAddress.soi" -> Soi
            "corporateAddress.road" -> Road
            "corporateAddress.subDistrict" -> SubDistrict
            "corporateAddress.district" -> District
            "corporateAddress.province" -> Province
            "corporateAddress.postalCode" -> PostalCode

            "taxInvoiceAddress.houseNo" -> HouseNo
            "taxInvoiceAddress.mooBan" -> Village
            "taxInvoiceAddress.moo" -> VillageNo
            "taxInvoiceAddress.buildingName" -> BuildingName
            "taxInvoiceAddress.floor" -> Floor
            "taxInvoiceAddress.room" -> Room
            "taxInvoiceAddress.soi" -> Soi
            "taxInvoiceAddress.road" -> Road
            "taxInvoiceAddress.subDistrict" -> SubDistrict
            "taxInvoiceAddress.district" -> District
            "taxInvoiceAddress.province" -> Province
            "taxInvoiceAddress.postalCode" -> PostalCode

            "address.houseNo" -> HouseNo
            "address.mooBan" -> Village
            "address.moo" -> VillageNo
            "address.buildingName" -> BuildingName
            "address.floor" -> Floor
            "address.room" -> Room
            "address.soi" -> Soi
            "address.road" -> Road
            "address.subDistrict" -> SubDistrict
            "address.district" -> District
            "address.province" -> Province
            "address.postalCode" -> PostalCode

            "shopAddress.houseNo" -> HouseNo
            "shopAddress.mooBan" -> Village
            "shopAddress.moo" -> VillageNo
            "shopAddress.buildingName" -> BuildingName
            "shopAddress.floor" -> Floor
            "shopAddress.room" -> Room
            "shopAddress.soi" -> Soi
            "shopAddress.road" -> Road
            "shopAddress.subDistrict" -> SubDistrict
            "shopAddress.district" -> District
            "shopAddress.province" -> Province
            "shopAddress.postalCode" -> PostalCode

            else -> null
        }
    }
}
