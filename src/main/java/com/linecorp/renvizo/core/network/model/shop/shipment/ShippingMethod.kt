/*
 * Describes a shipping method as decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys to properties and reading money strings into Joda Money through the named baht serializers.
 * asExternalModel converts it, with its nested weight rates, pinned address and shipping company,
 * into the core model type, which keeps the network shape separate from the model the app uses.
 * The pinned location arrives as comma-separated text and becomes numbers only during that
 * conversion. WeightRate and PinnedAddress each carry their own converter, which the outer
 * converter calls.
 */
package com.linecorp.renvizo.core.network.model.shop.shipment

import app.serialization.MoneyThaiBahtStringSerializer
import app.serialization.ZeroAsNullMoneyThaiBahtStringSerializer
import com.linecorp.renvizo.core.model.Identifiable
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod as ExternalShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod.PricingType
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod.Type
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Properties without a default must be present in the JSON or decoding fails. pricingType and type
 * fall back to Unknown when absent, and the optional fields fall back to null or false.
 * canCustomerSelect is carried into the external model as visibleAtStorefront.
 */
@Serializable
data class ShippingMethod(
    override val id: Long,
    val name: String,
    val description: String,
    @SerialName("can_customer_select")
    val canCustomerSelect: Boolean,
    @SerialName("condition_type")
    val pricingType: PricingType = PricingType.Unknown,
    @SerialName("is_cod")
    val isCashOnDelivery: Boolean,
    @SerialName("is_eligible")
    val isEligible: Boolean? = null,
    @SerialName("max_price")
    @Serializable(with = ZeroAsNullMoneyThaiBahtStringSerializer::class)
    val maxPrice: Money? = null,
    @SerialName("min_price")
    @Serializable(with = ZeroAsNullMoneyThaiBahtStringSerializer::class)
    val minPrice: Money? = null,
    @Serializable(with = MoneyThaiBahtStringSerializer::class)
    val price: Money,
    @SerialName("shipment_company")
    val shippingCompany: ShippingCompany,
    @SerialName("shipment_company_id")
    val shippingCompanyId: Long,
    val type: Type = Type.Unknown,
    @SerialName("weight_rates")
    val weightRates: List<WeightRate>? = null,
    @SerialName("seller_name")
    val sellerName: String? = null,
    @SerialName("phone_number")
    val phoneNumber: String? = null,
    @SerialName("pinned_location")
    val pinnedLocation: String? = null,
    @SerialName("pinned_address")
    val pinnedAddress: PinnedAddress? = null,
    @SerialName("note_to_driver")
    val noteToDriver: String? = null,
    @SerialName("deleted_soon")
    val markedAsDeletedSoon: Boolean = false,
    @SerialName("logistic_verified")
    val verifiedMobileNumber: String? = null,
) : Identifiable<Long> {

    // One weight bracket. min and max stay as text and are passed through unchanged, while price
    // is read with the baht money serializer. id may be absent from the JSON.
    @Serializable
    data class WeightRate(
        @SerialName("id")
        val id: Long? = null,
        @SerialName("max")
        val max: String,
        @SerialName("min")
        val min: String,
        @SerialName("price")
        @Serializable(with = MoneyThaiBahtStringSerializer::class)
        val price: Money
    ) {
        /**
         * Field-for-field copy, with no check that min is below max.
         */
        fun asExternalModel() = ExternalShippingMethod.WeightRate(
            id = id,
            max = max,
            min = min,
            price = price
        )
    }

    // Every part is optional, so an empty JSON object decodes to an address whose fields are all
    // null.
    @Serializable
    data class PinnedAddress(
        @SerialName("formatted")
        val formatted: String? = null,
        @SerialName("sub_district")
        val subDistrict: String? = null,
        @SerialName("district")
        val district: String? = null,
        @SerialName("province")
        val province: String? = null,
        @SerialName("postal_code")
        val postalCode: String? = null
    ) {
        fun asExternalModel() = ExternalShippingMethod.PinnedAddress(
            formatted = formatted,
            subDistrict = subDistrict,
            district = district,
            province = province,
            postalCode = postalCode
        )

        /**
         * district is not a parameter here, so an address built this way always has a null
         * district.
         */
        companion object {
            /** The address as the shipping method form gives it, with the picked place's id (not sent). */
            operator fun invoke(
                formatted: String?,
                @Suppress("UNUSED_PARAMETER") googlePlaceId: String?,
                subDistrict: String?,
                province: String?,
                postalCode: String?,
            ) = PinnedAddress(formatted = formatted, subDistrict = subDistrict, province = province, postalCode = postalCode)
        }
    }

    // Maps to the external model. isActive is always true here, and a null weightRates list stays
    // null rather than becoming empty.
    fun asExternalModel(): ExternalShippingMethod {
        return ExternalShippingMethod(
            id = id,
            name = name,
            description = description,
            visibleAtStorefront = canCustomerSelect,
            type = type,
            pricingType = pricingType,
            isCashOnDelivery = isCashOnDelivery,
            isEligible = isEligible,
            maxPrice = maxPrice,
            minPrice = minPrice,
            price = price,
            shippingCompany = shippingCompany.asExternalModel(),
            weightRates = weightRates?.map { it.asExternalModel() },
            sellerName = sellerName,
            phoneNumber = phoneNumber,
            // "lat,lng" text into a location; null when either part is not a number
            pinnedLocation = pinnedLocation?.takeIf { it.isNotBlank() }?.split(",")?.map {
                // Each comma-separated part is parsed on its own, so "13.75,100.5" gives [13.75,
                // 100.5] and "13.75,abc" gives [13.75, null].
                it.toDoubleOrNull()
            }?.let {
                // Only the first two parts are used, so a third part, as in "1,2,3", is ignored.
                val (lat, lng) = it
                lat ?: return@let null
                lng ?: return@let null
                // Reached only when both parts parsed as numbers, so "13.75,100.5" yields lat
                // 13.75 and lng 100.5.
                ExternalShippingMethod.PinnedLocation(lat = lat, lng = lng)
            },
            pinnedAddress = pinnedAddress?.asExternalModel(),
            noteToDriver = noteToDriver,
            markedAsDeletedSoon = markedAsDeletedSoon,
            verifiedMobileNumber = verifiedMobileNumber,
            isActive = true
        )
    }
}
