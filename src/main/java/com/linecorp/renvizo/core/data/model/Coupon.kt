/*
 * Converts a coupon listing response item into a database entity tagged with the channel and
 * coupon kind it was fetched for. Blank code and badge strings are stored as null, and other
 * fields are copied unchanged.
 */
package com.linecorp.renvizo.core.data.model

import com.linecorp.renvizo.core.database.model.CouponListingItemEntity
import com.linecorp.renvizo.core.network.model.coupon.CouponListingResponse
import coupon2.CouponKind
import org.threeten.bp.Instant

/**
 * timeFetched is read from the clock on each call, so items mapped together can get slightly
 * different times.
 */
fun CouponListingResponse.Item.asEntity(
  channelId: String,
  listingType: CouponKind,
) = CouponListingItemEntity(
  channelId = channelId,
  listingType = listingType,
  id = id,
  code = code?.takeUnless(String::isBlank),
  badge = badge?.takeUnless(String::isBlank),
  timeStarted = timeStarted,
  timeEnded = timeEnded,
  status = status,
  layerType = layerType,
  applicableType = applicableType,
  remainingQuantity = remainingQuantity,
  totalQuantity = totalQuantity,
  isBudgetAvailable = isBudgetAvailable,
  timeFetched = Instant.now(),
)
