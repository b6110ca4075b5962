package com.linecorp.renvizo.core.network.model.shop

import com.linecorp.renvizo.core.model.shop.SellerStatus
import com.linecorp.renvizo.core.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mypayment2.PolicyPeriod
import app.serialization.ISOZonedDateTimeSerializer
import shopinfo.ShopInfo
import time.Moment

/**
 * Meets BaseResponse by exposing the decoded payload as its data property.
 */
@Serializable
data class ShopInformationResponse(
    override val data: Data,
) : BaseResponse<ShopInformationResponse.Data> {

    /**
     * Non-null properties have no defaults, so a missing key or JSON null for any of them makes
     * decoding fail. The terminated flag is read from the key is_terminate, not is_terminated.
     */
    @Serializable
    data class Data(
        val id: Long,
        val email: String?,
        val telephone: String?,
        val address: String?,
        @SerialName("sub_district")
        val subDistrict: String?,
        val district: String?,
        val province: String?,
        val postcode: String?,
        val country: String,
        @SerialName("shop_name")
        val shopName: String,
        @SerialName("shop_profile_image_url")
        val shopProfileImageUrl: String,
        @SerialName("search_id")
        val searchId: String,
        @SerialName("random_id")
        val randomId: String,
        @SerialName("admin_line_id")
        val adminLineId: String?,
        @SerialName("admin_fullname")
        val adminFullName: String?,
        @SerialName("admin_email")
        val adminEmail: String?,
        @SerialName("admin_phone_number")
        val adminPhoneNumber: String?,
        @SerialName("seller_status")
        val sellerStatus: SellerStatus,
        @SerialName("is_terminate")
        val isTerminated: Boolean,
        @SerialName("created_at")
        @Serializable(with = ISOZonedDateTimeSerializer::class)
        val timeCreated: Moment,
        @SerialName("is_verified_admin_phone_number")
        val isVerifiedByAdminPhoneNumber: Boolean,
    ) {
        /**
         * The enforcement announcement time and period are not in the payload, so a ShopInfo
         * cannot be built from the response alone.
         */
        fun toDomainModel(
            timeMyPaymentEnforcementAnnounced: Moment,
            myPaymentEnforcementPeriod: PolicyPeriod,
        ): ShopInfo {
            // Flat fields are grouped into ShopInfo.Address and ShopInfo.Admin, and address
            // becomes formattedAddress. Only subDistrict gets a fallback: a null sub_district
            // becomes "", while a null district stays null.
            return ShopInfo(
                id = id,
                name = shopName,
                profileImageUrl = shopProfileImageUrl,
                email = email,
                telephone = telephone,
                address = ShopInfo.Address(
                    formattedAddress = address,
                    subDistrict = subDistrict ?: "",
                    district = district,
                    province = province,
                    postcode = postcode,
                    country = country,
                ),
                searchId = searchId,
                randomId = randomId,
                admin = ShopInfo.Admin(
                    lineId = adminLineId,
                    fullName = adminFullName,
                    email = adminEmail,
                    phoneNumber = adminPhoneNumber,
                ),
                sellerStatus = sellerStatus,
                isTerminated = isTerminated,
                timeCreated = timeCreated,
                isVerifiedByAdminPhoneNumber = isVerifiedByAdminPhoneNumber,
                timeMyPaymentEnforcementAnnounced = timeMyPaymentEnforcementAnnounced,
                myPaymentEnforcementPeriod = myPaymentEnforcementPeriod,
            )
        }
    }
}
