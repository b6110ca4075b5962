/*
 * Holds one fetched promotion row, tagged with its channel, listing scope and fetch time, and
 * converts it to the domain PromotionItem.
 */
package com.linecorp.renvizo.core.database.model

import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import datetime.DateTime
import datetime.Moment
import org.joda.money.Money
import promotion.ListingScope
import promotion.PromotionItem

data class PromotionListingItemEntity(
    val generatedId: Int = 0,
    val channelId: String,
    val listingType: ListingScope,
    val id: Long,
    val promotionName: String,
    val timeStarted: Moment,
    val timeEnded: Moment,
    val status: PromotionStatus,
    val totalSale: Money,
    val timeFetched: DateTime,
) {
    /**
     * Drops generatedId, channelId, listingType and timeFetched, and renames promotionName to
     * name.
     */
    fun toDomainModel(): PromotionItem = PromotionItem(
        id = id,
        name = promotionName,
        timeStarted = timeStarted,
        timeEnded = timeEnded,
        status = status,
        totalSale = totalSale,
    )
}
