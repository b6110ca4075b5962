/*
 * Maps the raw field names in backend errors onto the form fields an error can be shown against,
 * with unmatched names falling to Unknown. The companion's resolve and fromName only forward to
 * fromRawFieldName, so all three give the same answer for any name.
 */
package shipping.error

/**
 * trackingValue is null for every constant given no argument, such as PickupLocation or Unknown.
 */
enum class ErrorField(val trackingValue: String? = null) {
    ShippingCompany,
    ShippingNameForCustomer("shipping_name"),
    ShippingInfoDescriptions("description"),
    PickupLocation,
    DeliveryInfoName,
    DeliveryInfoMobileNumber,
    DeliveryInfoNoteToRider,
    ShippingRateType("shipping_rate_type"),
    ShippingRateTypeShippingFee("shipping_fee"),
    CustomWeightRange,
    WeightRateItemMinWeight,
    WeightRateItemMaxWeight,
    WeightRateItemShippingFee,
    CashOnDelivery("cod"),
    DisplayStatus("display_status"),
    CodMobileNumber,
    Unknown;

    companion object FieldResolver {
        /** The resolver itself, as the form's error mapping reaches it (ErrorField.resolver.resolve(name)). */
        val resolver: FieldResolver get() = this

        fun resolve(rawFieldName: String): ErrorField = fromRawFieldName(rawFieldName)

        /** fromRawFieldName under the name that the Thai Post repository's error mapping calls. */
        fun fromName(rawFieldName: String): ErrorField = fromRawFieldName(rawFieldName)

        /**
         * Matching is exact and case-sensitive. Both "logistic_verified" and "phoneNumber" give
         * CodMobileNumber, and "weight_rates.min" gives WeightRateItemMinWeight, while "Name" or
         * "" gives Unknown.
         */
        fun fromRawFieldName(rawFieldName: String): ErrorField {
            return when (rawFieldName) {
                "shipment_company_id" -> ShippingCompany
                "name" -> ShippingNameForCustomer
                "price" -> ShippingRateTypeShippingFee
                "weight_rates" -> CustomWeightRange
                "weight_rates.min" -> WeightRateItemMinWeight
                "weight_rates.max" -> WeightRateItemMaxWeight
                "weight_rates.price" -> WeightRateItemShippingFee
                "description" -> ShippingInfoDescriptions
                "pinned_location" -> PickupLocation
                "seller_name" -> DeliveryInfoName
                "phone_number" -> DeliveryInfoMobileNumber
                "note_to_driver" -> DeliveryInfoNoteToRider
                "logistic_verified" -> CodMobileNumber
                "phoneNumber" -> CodMobileNumber
                else -> Unknown
            }
        }
    }
}
