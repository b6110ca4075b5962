/*
 * Holds a shipping method form's editable state as an immutable data class, so equality compares
 * every field and the defaults make an empty form. Weight ranges are nested rows whose values stay
 * strings as typed.
 */
package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

data class ShippingMethodFormData(
    val shippingInfoDescriptions: String = "",
    val shippingCompany: ShippingCompany? = null,
    val shippingRateTypeShippingFee: String = "",
    val shippingNameForCustomer: String = "",
    val shippingRateType: ShippingMethod.PricingType = ShippingMethod.PricingType.FixRate,
    val isCashOnDelivery: Boolean = false,
    val isDisplay: Boolean = true,
    val weightRates: List<WeightRate> = emptyList(),
    val pickupLocation: ShippingMethod.PinnedLocation? = null,
    val pickupAddress: ShippingMethod.PinnedAddress? = null,
    val deliveryInfoName: String = "",
    val deliveryInfoMobileNumber: String = "",
    val deliveryInfoNoteToRider: String = "",
    val codMobileNumber: String? = null,
    val isCodMobileNumberVerified: Boolean = false,
) {
    enum class FormAction(val trackingValue: String) {
        Add("add"),
        Edit("edit"),
        Unknown("Unknown");
    }

    /**
     * Equality covers all four fields, id included, so a row with the same values but another id
     * counts as a change.
     */
    data class WeightRate(
        val id: Long? = null,
        val max: String = "",
        val min: String = "",
        val price: String = "",
    ) {
        companion object {
            // Initial weight rate row shown in an empty form
            val DEFAULT: WeightRate by lazy {
                // Only min starts filled, as 0.00. A single row equal to this one, when the
                // original list is empty, counts as no change.
                WeightRate(
                    max = "",
                    min = "0.00",
                    price = "",
                )
            }
        }
    }
}
