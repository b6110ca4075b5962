/*
 * Converts a promotion listing response item into a database entity, tagged with the caller's
 * channel and listing scope.
 */
package com.linecorp.renvizo.core.data.model

import com.linecorp.renvizo.core.database.model.PromotionListingItemEntity
import com.linecorp.renvizo.core.network.model.promotion.PromotionListingResponse
import org.threeten.bp.Instant
import promotion.ListingScope

/**
 * timeFetched is set from the clock when this runs, so each conversion gets the current time.
 */
fun PromotionListingResponse.Item.asEntity(
    channelId: String,
    listingType: ListingScope
) = PromotionListingItemEntity(
    channelId = channelId,
    listingType = listingType,
    id = id,
    promotionName = promotionName,
    timeStarted = timeStarted,
    timeEnded = timeEnded,
    status = status,
    totalSale = totalSale,
    timeFetched = Instant.now()
)
