/*
 * Holds the eleven editable shop-info values, each defaulting to an empty string; isDifferent
 * compares two forms through data-class equality over all of them.
 */
package app.shopinfo

data class ShopInfoForm(
    val email: String = "",
    val telephoneNumber: String = "",
    val address: String = "",
    val subDistrict: String = "",
    val district: String = "",
    val province: String = "",
    val postalCode: String = "",
    val adminLineId: String = "",
    val adminFullName: String = "",
    val adminEmail: String = "",
    val adminPhoneNumber: String = ""
)
