package com.linecorp.renvizo.core.database.model

import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import datetime.YearMonth
import org.joda.money.Money

/**
 * generatedId defaults to 0 and, like channelId and yearMonth, is not passed to the domain model.
 * The per-visit ratios are copied as stored rather than recomputed from the totals.
 */
data class MonthlyProductPerformanceEntity(
    val generatedId: Int = 0,
    val id: Long,
    val channelId: String,
    val yearMonth: YearMonth,
    val name: String,
    val imageUrl: String,
    val minPrice: Money,
    val maxPrice: Money,
    val instantDiscount: Money?,
    val isActive: Boolean,
    val totalVisit: Long,
    val totalVisitor: Long,
    val totalAddToCart: Long,
    val totalOrder: Long,
    val addToCartPerVisit: Float,
    val orderPerVisit: Float
) {
    // A zero discount is treated as no discount
    fun toDomainModel() = MonthlyProductPerformance(
        id = id,
        name = name,
        imageUrl = imageUrl,
        minPrice = minPrice,
        maxPrice = maxPrice,
        instantDiscount = instantDiscount?.takeIf { !it.isZero },
        isActive = isActive,
        totalVisit = totalVisit,
        totalVisitor = totalVisitor,
        totalAddToCart = totalAddToCart,
        totalOrder = totalOrder,
        addToCartPerVisit = addToCartPerVisit,
        orderPerVisit = orderPerVisit
    )
}
