/*
 * Supplies paged product listings for a picker from filter parameters alone, with no listing type.
 * The channel argument defaults to null, so callers may omit it and get the stored channel; a
 * blank one throws IllegalArgumentException.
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

class GetProductPickerListingUseCase(
    private val userRepository: ChannelPreferences,
    private val productRepository: ProductDataSource
) {

    suspend operator fun invoke(
        channelId: ChannelId? = null,
        parameters: ListingFilterParameters
    ): Pair<Flow<PagingData<ProductListingItem>>, Flow<Int?>> {
        val requiredChannelId = channelId ?: userRepository.getChannelId()
        require(requiredChannelId.isNotBlank())

        // The repository's pair of paging-data flow and nullable-integer flow is returned without
        // change.
        val flow = productRepository.getProductListingPages(requiredChannelId, parameters)

        return flow
    }
}
