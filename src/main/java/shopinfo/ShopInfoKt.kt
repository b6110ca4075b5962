/*
 * Flattens a ShopInfo into the form model for shop summaries, turning each nullable contact field
 * into an empty string.
 */
package shopinfo

import app.shopinfo.ShopInfoForm

fun ShopInfo.toShopSummary(): ShopInfoForm {
    // The shop id, name, status and country are not carried into the form.
    return ShopInfoForm(
        email = email.orEmpty(),
        telephoneNumber = telephone.orEmpty(),
        address = address.formattedAddress.orEmpty(),
        subDistrict = address.subDistrict,
        district = address.district.orEmpty(),
        province = address.province.orEmpty(),
        postalCode = address.postcode.orEmpty(),
        adminLineId = admin.lineId.orEmpty(),
        adminFullName = admin.fullName.orEmpty(),
        adminEmail = admin.email.orEmpty(),
        adminPhoneNumber = admin.phoneNumber.orEmpty(),
    )
}
