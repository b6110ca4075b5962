/*
 * Turns optional filter parameters into two flows: a paged product listing and a nullable count,
 * both read from ProductDataSource. The channel id comes from ChannelPreferences, and a null
 * filter gets an empty page and a null count without any repository call.
 */
package app.domain.product

import androidx.paging.PagingData
import app.repository.ChannelPreferences
import app.repository.refreshToken
import app.repository.ProductDataSource
import kotlinx.coroutines.flow.Flow
import product.listing2.TimedListingFilterParameters
import product.variant.PromotionProductListingItem

class ProductListUseCase(
    private val userRepository: ChannelPreferences,
    private val productRepository: ProductDataSource,
) {
    /** The listing and its count for the promotion editor's product step; nothing to list before its form is there. */
    operator fun invoke(filterParams: TimedListingFilterParameters?): Pair<Flow<PagingData<PromotionProductListingItem>>, Flow<Int?>> =
        if (filterParams == null) kotlinx.coroutines.flow.flowOf(PagingData.empty<PromotionProductListingItem>()) to kotlinx.coroutines.flow.flowOf(null)
        else fetchProductsWithCount(parameters = filterParams)

    /**
     * When channelId is omitted, as invoke does, its default is read from
     * userRepository.refreshToken on each call. requireNotNull throws IllegalArgumentException if
     * that value is null, so the repository is never reached without a channel.
     */
    fun fetchProductsWithCount(
        channelId: String? = userRepository.refreshToken,
        parameters: TimedListingFilterParameters,
    ): Pair<Flow<PagingData<PromotionProductListingItem>>, Flow<Int?>> {
        // The listing and the count both come from this one getProductList call and are returned
        // as they are.
        return productRepository.getProductList(requireNotNull(channelId), parameters)
    }
}
