package com.linecorp.renvizo.feature.product.listing

import org.joda.money.Money

/** A product's variants' lowest and highest price after its instant discount (none without variants). */
data class DiscountedVariantPrice(val minPrice: Money?, val maxPrice: Money?)
