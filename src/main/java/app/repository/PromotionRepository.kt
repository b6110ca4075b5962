/*
 * Declares a channel's promotion operations: a paged listing, a one-shot fetch filtered by status
 * and optional time bounds, create and update from a form, delete, pause, activate and cancel by
 * promotion id, and a stream of one promotion. Each mutation returns Result<Boolean>, the shape
 * toPromotionResult produces for create and update responses.
 */
package app.repository

import androidx.paging.PagingData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.ZonedDateTime
import promotion.ListingScope
import promotion.Promotion
import promotion.PromotionItem
import promotion.PromotionListingFilter
import promotion.PromotionUpdateForm

interface PromotionRepository {

    /**
     * Returns two flows for the caller to collect side by side: the paged items and a stream of
     * nullable Ints. A page holds 25 items unless perPage is given.
     */
    fun getWelmeTiaPromotionListing(
        channelId: String,
        perPage: Int = 25,
        parameters: PromotionListingFilter,
        listingType: ListingScope,
        clearCacheBeforeFirstPageFetch: Boolean = false
    ): Pair<Flow<PagingData<PromotionItem>>, Flow<Int?>>

    suspend fun getPromotions(
        channelId: String,
        statuses: List<PromotionStatus>,
        startTime: ZonedDateTime?,
        endTime: ZonedDateTime?
    ): Result<List<PromotionItem>>

    suspend fun createPromotion(
        channelId: String,
        promotion: PromotionUpdateForm,
    ): Result<Boolean>

    suspend fun updatePromotion(
        channelId: String,
        promotion: PromotionUpdateForm,
    ): Result<Boolean>

    suspend fun deletePromotion(
        channelId: String,
        promotionId: Long,
    ): Result<Boolean>

    suspend fun pausePromotion(
        channelId: String,
        promotionId: Long,
    ): Result<Boolean>

    suspend fun activatePromotion(
        channelId: String,
        promotionId: Long,
    ): Result<Boolean>

    suspend fun cancelPromotion(
        channelId: String,
        promotionId: Long,
    ): Result<Boolean>

    fun observePromotion(
        channelId: String,
        promotionId: Long,
    ): Flow<Result<Promotion>>
}
