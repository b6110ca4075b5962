/*
 * Converts one monthly product performance entry into a database entity for a given channel and
 * month. It replaces missing ids, drops zero discounts, and rescales ratios to percentages.
 */
package com.linecorp.renvizo.core.data.model

import com.linecorp.renvizo.core.database.model.MonthlyProductPerformanceEntity
import com.linecorp.renvizo.core.network.model.dashboard.MonthlyProductsPerformanceResponse
import org.threeten.bp.YearMonth

/**
 * An id of 0 becomes a random value from -900000000 to -2, because until excludes -1. A zero
 * instantDiscount becomes null, and both ratios are multiplied by 100, so 0.25 becomes 25.0.
 */
fun MonthlyProductsPerformanceResponse.Data.ProductEntry.asEntity(
  channelId: String,
  yearMonth: YearMonth,
) = MonthlyProductPerformanceEntity(
  // Entries without an id get a random negative id
  id = if (id == 0L) (-900000000L until -1).random() else id,
  channelId = channelId,
  yearMonth = yearMonth,
  name = name,
  imageUrl = imageUrl,
  minPrice = minPrice,
  maxPrice = maxPrice,
  instantDiscount = instantDiscount?.takeUnless { it.isZero },
  isActive = isActive,
  totalVisit = totalVisit,
  totalVisitor = totalVisitor,
  totalAddToCart = totalAddToCart,
  totalOrder = totalOrder,
  addToCartPerVisit = addToCartPerVisit * 100f,
  orderPerVisit = orderPerVisit * 100f,
)
