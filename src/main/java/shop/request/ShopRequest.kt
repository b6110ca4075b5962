package shop.request

import com.linecorp.renvizo.core.network.model.shop.ShopInfoRequest
import app.shopinfo.ShopInfoForm

/**
 * Each form field goes to the request's field of the same meaning; adminLineId goes to adminLineId.
 */
fun ShopInfoForm.toShopInfoRequest(): ShopInfoRequest {
    return ShopInfoRequest(
        email = email,
        telephone = telephoneNumber,
        address = address,
        subDistrict = subDistrict,
        district = district,
        province = province,
        postcode = postalCode,
        adminLineId = adminLineId,
        adminFullName = adminFullName,
        adminEmail = adminEmail,
        adminPhoneNumber = adminPhoneNumber,
    )
}
