package com.linecorp.renvizo.core.network.model.dashboard

import app.insights.ProductPerformanceInsight
import org.joda.money.Money

/**
 * @param id - Product ID of the given item
 * @param name - Given product's title
 * @param imageUrl - Target URL of the given product's main image
 * @param minPrice - Min price of the variants / product
 * @param maxPrice - Max price of the variants / product
 * @param instantDiscount - Instant discount value of the product
 */
fun ProductPerformanceInsightResponse.Data?.toProductPerformance(
    id: Long,
    name: String,
    imageUrl: String,
    minPrice: Money,
    maxPrice: Money,
    instantDiscount: Money?,
): ProductPerformanceInsight {
    // A null receiver still yields an insight. Counts fall back to 0 and both potentials to zero
    // THB, whatever currency minPrice uses; present values keep their own currency.
    return ProductPerformanceInsight(
        id = id,
        name = name,
        imageUrl = imageUrl,
        minPrice = minPrice,
        maxPrice = maxPrice,
        instantDiscount = instantDiscount,
        totalRemainInCart = this?.totalRemainInCart ?: 0,
        salesPotential = this?.salesPotential ?: Money.parse("THB 0"),
        totalOrdersInLast3Month = this?.totalOrdersInLast3Months ?: 0,
        resalesPotential = this?.resalesPotential ?: Money.parse("THB 0")
    )
}
