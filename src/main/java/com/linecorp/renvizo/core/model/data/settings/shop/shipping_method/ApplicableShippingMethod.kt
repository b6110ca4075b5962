/*
 * A shipping method entry holding identity, pricing bounds, storefront visibility, active and
 * auto-tracking flags, and a preview of its shipping company. It fills in the abstract members of
 * ShippingMethodBase, so the inherited priceRange is formatted from its minPrice and maxPrice.
 * Equality, hashing and the string form all cover the same ten constructor values, the private
 * visibility flag included, so two separately built instances with equal fields compare equal.
 */
package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

import org.joda.money.Money

class ApplicableShippingMethod(
    override val id: Long,
    override val name: String,
    override val type: ShippingMethod.Type,
    override val pricingType: ShippingMethod.PricingType,
    override val minPrice: Money?,
    override val maxPrice: Money?,
    private val visibleAtStorefront: Boolean,
    val isActive: Boolean,
    val isAutoTracking: Boolean,
    override val shippingCompany: PreviewShippingCompany,
) : ShippingMethodBase() {
    /**
     * Exposes the private constructor flag read-only under the name the base class requires.
     */
    override val isVisibleAtStorefront: Boolean
        get() = visibleAtStorefront

    /**
     * Compares every constructor value, including the private visibleAtStorefront; a nullable
     * price matches only another null or an equal Money.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicableShippingMethod) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (pricingType != other.pricingType) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (visibleAtStorefront != other.visibleAtStorefront) return false
        if (isActive != other.isActive) return false
        if (isAutoTracking != other.isAutoTracking) return false
        if (shippingCompany != other.shippingCompany) return false

        return true
    }

    /**
     * Mixes the same ten fields as equals, in the same order, so equal objects always hash alike;
     * a new field must be added to both lists. A null minPrice or maxPrice contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + pricingType.hashCode()
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + visibleAtStorefront.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isAutoTracking.hashCode()
        result = 31 * result + shippingCompany.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicableShippingMethod(id=$id, name=$name, type=$type, pricingType=$pricingType, " +
            "minPrice=$minPrice, maxPrice=$maxPrice, visibleAtStorefront=$visibleAtStorefront, " +
            "isActive=$isActive, isAutoTracking=$isAutoTracking, shippingCompany=$shippingCompany)"
    }
}
