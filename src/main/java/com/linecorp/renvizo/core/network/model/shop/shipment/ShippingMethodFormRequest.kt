/*
 * Describes the body sent for a shop shipping method, with each property written under a
 * snake_case wire key. Callers working from the shipping method form go through the companion's
 * invoke, which renames form fields to these properties. The price is encoded through a Thai baht
 * string serializer rather than as a raw Money object.
 */
package com.linecorp.renvizo.core.network.model.shop.shipment

import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod.PricingType
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod.Type
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import app.serialization.MoneyThaiBahtStringSerializer

/**
 * Properties without SerialName, such as description, name and type, are written under their own
 * names. The nullable fields after weightRates hold the seller's name, phone, pickup location and
 * address, and a note to the driver. verifiedMobileNumber goes out under the logistic_verified
 * key.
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
) {
    /**
     * Since invoke has no id parameter, every request it builds holds id null. For example,
     * isDisplay becomes canCustomerSelect, shippingMethodCode becomes shippingCompanyId and
     * codMobileNumber becomes verifiedMobileNumber.
     */
    companion object {
        /** The request under the form's field names, as the shipping method form builds it. */
        operator fun invoke(
            isDisplay: Boolean,
            pricingType: PricingType,
            shippingListPriceDescriptions: String,
            isCashOnDelivery: Boolean,
            shippingNameForCustomer: String,
            shippingFee: Money?,
            shippingMethodCode: Long?,
            shippingMethodType: Type,
            weightRates: List<ShippingMethod.WeightRate>,
            deliveryInfoName: String?,
            deliveryInfoMobileNumber: String?,
            pickupLocation: String?,
            pickupAddress: ShippingMethod.PinnedAddress?,
            deliveryInfoNoteToRider: String?,
            codMobileNumber: String?,
        ) = ShippingMethodFormRequest(
            canCustomerSelect = isDisplay, pricingType = pricingType, description = shippingListPriceDescriptions,
            isCashOnDelivery = isCashOnDelivery, name = shippingNameForCustomer, price = shippingFee,
            shippingCompanyId = shippingMethodCode, type = shippingMethodType, weightRates = weightRates,
            sellerName = deliveryInfoName, phoneNumber = deliveryInfoMobileNumber, pinnedLocation = pickupLocation,
            pinnedAddress = pickupAddress, noteToDriver = deliveryInfoNoteToRider, verifiedMobileNumber = codMobileNumber,
        )
    }
}
