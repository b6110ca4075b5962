/*
 * A full shipping method as stored for a shop: naming and description, visibility, type and
 * pricing, a flat price with optional weight tiers, the shipping company, pickup location and
 * address, delivery contact details, and deletion and activity flags. It fills in
 * ShippingMethodBase, so priceRange comes from minPrice and maxPrice. The nested enums carry
 * serialized names, and the nested value types convert into ShippingMethodFormData parts.
 * toSummary turns the whole method into the edit form. Equality and hashing cover all 21
 * constructor values.
 */
package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

import java.util.Locale
import org.joda.money.Money
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class ShippingMethod(
    override val id: Long,
    override val name: String,
    private val description: String,
    private val visibleAtStorefront: Boolean,
    override val type: Type,
    override val pricingType: PricingType,
    val isCashOnDelivery: Boolean,
    private val isEligible: Boolean?,
    override val maxPrice: Money?,
    override val minPrice: Money?,
    val price: Money,
    private val weightRates: List<WeightRate>?,
    override val shippingCompany: ShippingCompany,
    private val pinnedLocation: PinnedLocation?,
    private val pinnedAddress: PinnedAddress?,
    private val sellerName: String?,
    private val phoneNumber: String?,
    private val noteToDriver: String?,
    private val markedAsDeletedSoon: Boolean,
    private val verifiedMobileNumber: String?,
    private val isActive: Boolean
) : ShippingMethodBase() {
    override val isVisibleAtStorefront: Boolean
        get() = visibleAtStorefront

    val isMarkedAsDeletedSoon: Boolean
        get() = markedAsDeletedSoon

    @Serializable
    enum class PricingType(@Suppress("unused") val trackingValue: String) {
        @SerialName("DISTANCE_RATE")
        DistanceRate("distanced_based"),

        @SerialName("FIX_RATE")
        FixRate("fixed"),

        @SerialName("WEIGHT_RATE")
        WeightRate("weight_based"),

        Unknown("unknown"),

    }

    /**
     * CashOnDelivery is serialized as "COD"; Unknown keeps its constant name as its serial name.
     */
    @Serializable
    enum class Type {
        @SerialName("COD")
        CashOnDelivery,

        @SerialName("STANDARD")
        Standard,

        @SerialName("MESSENGER")
        Messenger,

        Unknown,
    }

    /**
     * A weight tier whose bounds stay strings. toRequest copies them unchanged, keeps the possibly
     * null id, and writes the price as plain decimal text; an amount of 50.00 becomes "50.00",
     * never exponent notation.
     */
    data class WeightRate(
        private val id: Long?,
        private val max: String,
        private val min: String,
        private val price: Money,
    ) {
        fun toRequest(): ShippingMethodFormData.WeightRate {
            return ShippingMethodFormData.WeightRate(
                id = id,
                max = max,
                min = min,
                price = price.amount.toPlainString()
            )
        }
    }

    data class PinnedLocation(
        val lat: Double,
        val lng: Double
    ) {
        /**
         * Locale.ENGLISH fixes a dot as decimal separator, so the comma only splits the pair; lat
         * 13.7563 and lng 100.5018 give "13.75630000,100.50180000".
         */
        fun toCoordinateString(): String {
            return String.format(Locale.ENGLISH, "%.8f,%.8f", lat, lng)
        }
    }

    /**
     * Every part may be null; subDistrict is private, yet as a data class property it still counts
     * in equals, hashCode and toString.
     */
    data class PinnedAddress(
        val formatted: String?,
        private val subDistrict: String?,
        val district: String?,
        val province: String?,
        val postalCode: String?
    )

    /**
     * Checks all 21 fields, private ones included; weightRates compares as lists, element by
     * element, through WeightRate's data class equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShippingMethod) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (visibleAtStorefront != other.visibleAtStorefront) return false
        if (type != other.type) return false
        if (pricingType != other.pricingType) return false
        if (isCashOnDelivery != other.isCashOnDelivery) return false
        if (isEligible != other.isEligible) return false
        if (maxPrice != other.maxPrice) return false
        if (minPrice != other.minPrice) return false
        if (price != other.price) return false
        if (weightRates != other.weightRates) return false
        if (shippingCompany != other.shippingCompany) return false
        if (pinnedLocation != other.pinnedLocation) return false
        if (pinnedAddress != other.pinnedAddress) return false
        if (sellerName != other.sellerName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (noteToDriver != other.noteToDriver) return false
        if (markedAsDeletedSoon != other.markedAsDeletedSoon) return false
        if (verifiedMobileNumber != other.verifiedMobileNumber) return false
        if (isActive != other.isActive) return false

        return true
    }

    /**
     * Mirrors equals field for field in the same order, so equal methods hash alike; each null
     * nullable field adds 0. Any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + visibleAtStorefront.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + pricingType.hashCode()
        result = 31 * result + isCashOnDelivery.hashCode()
        result = 31 * result + (isEligible?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (weightRates?.hashCode() ?: 0)
        result = 31 * result + shippingCompany.hashCode()
        result = 31 * result + (pinnedLocation?.hashCode() ?: 0)
        result = 31 * result + (pinnedAddress?.hashCode() ?: 0)
        result = 31 * result + (sellerName?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (noteToDriver?.hashCode() ?: 0)
        result = 31 * result + markedAsDeletedSoon.hashCode()
        result = 31 * result + (verifiedMobileNumber?.hashCode() ?: 0)
        result = 31 * result + isActive.hashCode()
        return result
    }

    /**
     * Lists every constructor value under its private field name, not the public property names.
     */
    override fun toString(): String {
        return "ShippingMethod(id=$id, name=$name, description=$description, " +
            "visibleAtStorefront=$visibleAtStorefront, type=$type, pricingType=$pricingType, " +
            "isCashOnDelivery=$isCashOnDelivery, isEligible=$isEligible, maxPrice=$maxPrice, " +
            "minPrice=$minPrice, price=$price, weightRates=$weightRates, shippingCompany=$shippingCompany, " +
            "pinnedLocation=$pinnedLocation, pinnedAddress=$pinnedAddress, sellerName=$sellerName, " +
            "phoneNumber=$phoneNumber, noteToDriver=$noteToDriver, markedAsDeletedSoon=$markedAsDeletedSoon, " +
            "verifiedMobileNumber=$verifiedMobileNumber, isActive=$isActive)"
    }

    /**
     * Builds the edit form from this method. A null weightRates becomes an empty list, and null
     * seller name, phone number and note become "". isCodMobileNumberVerified is true exactly when a verified
     * mobile number exists. isEligible, markedAsDeletedSoon, isActive, id, type and the min and
     * max prices are not carried over.
     */
    fun toSummary(): ShippingMethodFormData {
        // The fee text always comes from the flat price, whatever the pricing type; for a price of
        // 120.00 it is "120.00". Weight tiers travel separately through WeightRate.toRequest, and
        // isDisplay reads the overridden property, which equals visibleAtStorefront.
        return ShippingMethodFormData(
            shippingInfoDescriptions = description,
            shippingCompany = shippingCompany,
            shippingRateTypeShippingFee = price.amount.toPlainString(),
            shippingNameForCustomer = name,
            shippingRateType = this.pricingType,
            isCashOnDelivery = this.isCashOnDelivery,
            isDisplay = this.isVisibleAtStorefront,
            weightRates = weightRates?.map(WeightRate::toRequest) ?: emptyList(),
            pickupLocation = pinnedLocation,
            pickupAddress = pinnedAddress,
            deliveryInfoName = sellerName
                .orEmpty(),
            deliveryInfoMobileNumber = phoneNumber
                .orEmpty(),
            deliveryInfoNoteToRider = noteToDriver.orEmpty(),
            codMobileNumber = this.verifiedMobileNumber,
            isCodMobileNumberVerified = verifiedMobileNumber != null
        )
    }
}
