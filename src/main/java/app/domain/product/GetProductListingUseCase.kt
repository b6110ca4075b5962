/*
 * Builds a paged product listing for a channel, filtered by the given parameters and listing type.
 * The channel has no default, so callers pass null explicitly to fall back to the stored one,
 * which must pass isNotBlank.
 */
package app.domain.product

import app.account.isNotBlank
import app.repository.ChannelPreferences
import app.repository.ProductDataSource
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import product.listing2.ListingFilterParameters
import product.listing2.ListingType

class GetProductListingUseCase(
    private val userRepository: ChannelPreferences,
    private val productRepository: ProductDataSource,
) {

    suspend operator fun invoke(
        channelId: ChannelId?,
        parameters: ListingFilterParameters,
        listingType: ListingType
    ): Pair<Flow<PagingData<ProductListingItem>>, Flow<Int?>> {
        val requiredChannelId = channelId ?: userRepository.getChannelId()
        require(requiredChannelId.isNotBlank())

        // Passes the ChannelId itself, not its value; the pair of page flow and nullable-integer
        // flow comes back unchanged.
        return productRepository.getProductListing(
            requiredChannelId, parameters, listingType
        )
    }
}
