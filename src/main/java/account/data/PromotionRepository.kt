/*
 * Declares storage for promotion listing entities: a paged read per channel and ListingScope,
 * vararg inserts, deletion of one promotion by Long id, clearing one scope of a shop, a bulk
 * status change over a list of ids, and a full update of one promotion.
 */
package account.data

import com.linecorp.renvizo.core.database.model.PromotionListingItemEntity
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import org.threeten.bp.ZonedDateTime
import androidx.paging.PagingSource
import promotion.ListingScope

interface PromotionRepository {
    fun getPromotionListings(channelId: String, listingType: ListingScope): PagingSource<Int, PromotionListingItemEntity>
    suspend fun insertPromotions(vararg entities: PromotionListingItemEntity)
    suspend fun deletePromotion(promotionId: Long)
    suspend fun clearPromotionListings(shopId: String, scope: ListingScope)
    suspend fun updatePromotionStatus(promotionIds: List<Long>, promotionStatus: PromotionStatus)
    suspend fun updatePromotion(promotionId: Long, name: String, timeStarted: ZonedDateTime, timeEnded: ZonedDateTime, promotionStatus: PromotionStatus)
}
