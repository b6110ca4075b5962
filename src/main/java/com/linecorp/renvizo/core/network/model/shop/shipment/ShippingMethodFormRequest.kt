package com.linecorp.renvizo.core.network.model.shop.shipment

import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod.PricingType
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod.Type
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.MoneyThaiBahtStringSerializer

/**
 * Wire keys differ from property names: verifiedMobileNumber goes out as "logistic_verified" and
 * pricingType as "condition_type". Price is written as a string by MoneyThaiBahtStringSerializer.
 * A null id equals its default, so kotlinx omits it unless encodeDefaults is set.
 */
@Serializable
data class ShippingMethodFormRequest(
    @SerialName("can_customer_select")
    val canCustomerSelect: Boolean,
    @SerialName("condition_type")
    val pricingType: PricingType,
    val description: String,
    val id: Long? = null,
    @SerialName("is_cod")
    val isCashOnDelivery: Boolean,
    val name: String,
    @Serializable(MoneyThaiBahtStringSerializer::class)
    val price: Money?,
    @SerialName("shipment_company_id")
    val shippingCompanyId: Long?,
    val type: Type,
    @SerialName("weight_rates")
    val weightRates: List<ShippingMethod.WeightRate>,

    @SerialName("seller_name")
    val sellerName: String?,
    @SerialName("phone_number")
    val phoneNumber: String?,
    @SerialName("pinned_location")
    val pinnedLocation: String?,
    @SerialName("pinned_address")
    val pinnedAddress: ShippingMethod.PinnedAddress?,
    @SerialName("note_to_driver")
    val noteToDriver: String?,
    @SerialName("logistic_verified")
    val verifiedMobileNumber: String?,
)
