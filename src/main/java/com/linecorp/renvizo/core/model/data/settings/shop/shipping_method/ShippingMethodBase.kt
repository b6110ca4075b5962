/*
 * Common base for shipping method models. Subclasses supply identity, naming, type, pricing and
 * visibility members, and the base derives a formatted price range from the min and max prices.
 */
package com.linecorp.renvizo.core.model.data.settings.shop.shipping_method

import com.linecorp.renvizo.core.model.Identifiable
import app.common2.formatMoneyRange
import org.joda.money.Money

abstract class ShippingMethodBase : Identifiable<Long> {
    abstract val name: String
    abstract val type: ShippingMethod.Type
    abstract val pricingType: ShippingMethod.PricingType
    abstract val minPrice: Money?
    abstract val maxPrice: Money?
    abstract val isVisibleAtStorefront: Boolean
    abstract val shippingCompany: ShippingCompanyInfo

    /**
     * Lazy because base initializers run before subclass properties are assigned, so reading
     * minPrice or maxPrice here eagerly would see unset values. Computed once on first read; null
     * unless both bounds exist.
     */
    private val priceRangeLazy = lazy {
        val min = minPrice
        val max = maxPrice
        if (min != null && max != null) {
            formatMoneyRange(min, max)
        } else {
            null
        }
    }
    val priceRange by priceRangeLazy
}
