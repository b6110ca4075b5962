/*
 * Maps shop-info fields to the strings used for tracking, and maps raw API field names back to
 * fields. Any name without an exact, case-sensitive match becomes Unknown.
 */
package app.shopinfo

/** enum ใช้สำหรับ track field ของ ShopInfo */
enum class ShopInfoField(val trackingValue: String) {
    Email("email"),
    Telephone("telephone_no"),
    Address("address"),
    SubDistrict("subdistrict"),
    District("district"),
    Province("province"),
    PostCode("postal_code"),
    AdminLineId("admin_line_id"),
    AdminFullName("admin_full_name"),
    AdminEmail("admin_email"),
    AdminPhoneNumber("admin_phone_number"),
    Unknown("");

    companion object {
        /** The field of an error map's key: the API names fields by their raw names. */
        fun fromTrackingValue(field: String) = fromRawName(field)

        /**
         * Raw names differ from trackingValue for four fields: telephone, sub_district, postcode
         * and admin_fullname. Because fromTrackingValue delegates here, a trackingValue such as
         * "postal_code" is not matched and yields Unknown.
         */
        fun fromRawName(rawFieldName: String): ShopInfoField {
            return when(rawFieldName) {
                "email" -> Email
                "telephone" -> Telephone
                "address" -> Address
                "sub_district" -> SubDistrict
                "district" -> District
                "province" -> Province
                "postcode" -> PostCode
                "admin_line_id" -> AdminLineId
                "admin_fullname" -> AdminFullName
                "admin_email" -> AdminEmail
                "admin_phone_number" -> AdminPhoneNumber
                else -> Unknown
            }
        }
    }
}
