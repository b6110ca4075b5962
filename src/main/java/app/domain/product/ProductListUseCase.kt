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
    /**
     * Returns the paged listing and a separate count flow, both from one repository call, with the
     * parameters passed through unchanged.
     */
    fun fetchProductsWithCount(
        channelId: String? = userRepository.refreshToken,
        parameters: TimedListingFilterParameters,
    ): Pair<Flow<PagingData<PromotionProductListingItem>>, Flow<Int?>> {
        // A null channelId throws IllegalArgumentException before the repository is reached.
        return productRepository.getProductList(requireNotNull(channelId), parameters)
    }
}
