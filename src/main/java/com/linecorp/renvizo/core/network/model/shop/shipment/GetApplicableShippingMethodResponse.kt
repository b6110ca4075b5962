package com.linecorp.renvizo.core.network.model.shop.shipment

import app.serialization.ZeroAsNullMoneyThaiBahtStringSerializer
import com.linecorp.renvizo.core.model.Identifiable
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.PreviewShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.network.model.PaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * None of the paging fields has a default, so a payload missing any of them fails to decode.
 */
@Serializable
data class GetApplicableShippingMethodResponse(
    @SerialName("data") override val data: List<Data>,
    @SerialName("current_page") override val currentPage: Int,
    @SerialName("per_page") override val perPage: Int,
    @SerialName("total_page") override val totalPage: Int,
    @SerialName("total_row") override val totalRow: Int,
) : PaginationResponse<List<GetApplicableShippingMethodResponse.Data>> {
    /**
     * When a key is absent, type and pricingType fall back to Unknown, isActive to true, and badge
     * and both fee bounds to null. The id, name, display flag, auto-tracking flag and company
     * fields are required. Fee strings are read into Money by a custom serializer.
     */
    @Serializable
    data class Data(
        override val id: Long,
        val name: String,
        @SerialName("shipping_type") val type: ShippingMethod.Type = ShippingMethod.Type.Unknown,
        @SerialName("shipping_fee_type") val pricingType: ShippingMethod.PricingType = ShippingMethod.PricingType.Unknown,
        @SerialName("min_shipping_fee") @Serializable(with = ZeroAsNullMoneyThaiBahtStringSerializer::class) val minPrice: Money? = null,
        @SerialName("max_shipping_fee") @Serializable(with = ZeroAsNullMoneyThaiBahtStringSerializer::class) val maxPrice: Money? = null,
        @SerialName("is_display") val visibleAtStorefront: Boolean,
        @SerialName("is_active") val isActive: Boolean = true,
        @SerialName("is_auto_tracking_shipment") val isAutoTracking: Boolean,
        @SerialName("shipment_company_id") val shippingCompanyId: Long,
        @SerialName("shipment_company_image_url") val shippingCompanyImageUrl: String,
        @SerialName("shipment_company_name_en") val shippingCompanyNameEn: String,
        @SerialName("shipment_company_name_th") val shippingCompanyNameTh: String,
        @SerialName("badges") val badge: ShippingCompany.Badge? = null,
    ) : Identifiable<Long> {
        /**
         * Arguments are passed by position, so any reordering of these fields or of the
         * constructors' parameters must be matched here. The Thai company name is passed before
         * the English one, the reverse of their order above.
         */
        fun toDomainModel(): ApplicableShippingMethod = ApplicableShippingMethod(
            id,
            name,
            type,
            pricingType,
            minPrice,
            maxPrice,
            visibleAtStorefront,
            isActive,
            isAutoTracking,
            PreviewShippingCompany(
                shippingCompanyId,
                shippingCompanyImageUrl,
                shippingCompanyNameTh,
                shippingCompanyNameEn,
                badge,
            )
        )
    }
}
