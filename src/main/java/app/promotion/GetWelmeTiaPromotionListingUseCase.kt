/*
 * Builds a channel's paged promotion listing. It resolves the channel and hands the filter, scope
 * and cache flag to the repository, then returns the repository's pair of flows unchanged.
 */
package app.promotion

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.PromotionRepository
import com.linecorp.renvizo.core.model.account.ChannelId
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import promotion.ListingScope
import promotion.PromotionItem
import promotion.PromotionListingFilter

class GetWelmeTiaPromotionListingUseCase(
    private val userRepository: ChannelPreferences,
    private val promotionRepository: PromotionRepository,
) {

    /**
     * clearCacheBeforeFirstPageFetch defaults to false and is forwarded by name, so the repository
     * gets exactly the caller's choice.
     */
    suspend operator fun invoke(
        channelId: ChannelId? = null,
        parameters: PromotionListingFilter,
        listingType: ListingScope,
        clearCacheBeforeFirstPageFetch: Boolean = false,
    ): Pair<Flow<PagingData<PromotionItem>>, Flow<Int?>> {
        // The argument's channel is used when it is given; otherwise the stored one is read.
        val rid = channelId?.value ?: userRepository.getChannelId()?.value
        // require throws IllegalArgumentException when the check fails, before either flow is
        // created.
        require(rid.isNotBlank())
        // the second parameter keeps its default value
        return promotionRepository.getWelmeTiaPromotionListing(
            rid,
            parameters = parameters,
            listingType = listingType,
            clearCacheBeforeFirstPageFetch = clearCacheBeforeFirstPageFetch,
        )
    }

    /** The listing view model's call form: the stored channel, the filter, the scope and whether to drop the cache. */
    suspend operator fun invoke(filter: PromotionListingFilter, scope: ListingScope, shouldRemove: Boolean) =
        invoke(null, filter, scope, shouldRemove)
}
