package shop.request

import com.linecorp.renvizo.core.network.model.shop.ShopInfoRequest
import app.shopinfo.ShopInfoForm

/**
 * Address levels shift by one: subDistrict is sent as district and district as city. Phone numbers
 * go to the tel fields, and adminLineId goes to adminAccountId.
 */
fun ShopInfoForm.toShopInfoRequest(): ShopInfoRequest {
    return ShopInfoRequest(
        email = email,
        tel = phoneNumber,
        streetAddress = streetAddress,
        district = subDistrict,
        city = district,
        province = province,
        postalCode = postalCode,
        adminAccountId = adminLineId,
        adminFullName = adminFullName,
        adminEmail = adminEmail,
        adminTel = adminPhoneNumber,
    )
}
