package app.inventory.usecase

import androidx.paging.PagingData
import app.repository.ChannelPreferences
import app.repository.InventoryRepository
import app.inventory2.InventoryItem
import app.inventory2.InventoryListingFilterParameters
import app.inventory2.ListingMode
import kotlinx.coroutines.flow.Flow

class GetInventoryListUseCase(
    private val channelPreferences: ChannelPreferences,
    private val inventoryRepository: InventoryRepository,
) {

    /**
     * channelId defaults to getRefreshToken(). If it is null, IllegalArgumentException is thrown
     * before the repository is called.
     */
    operator fun invoke(
        channelId: String? = channelPreferences.getRefreshToken(),
        parameters: InventoryListingFilterParameters,
        listingType: ListingMode,
    ): Pair<Flow<PagingData<InventoryItem>>, Flow<Int?>> {
        // Returns the paged item flow first and the total row count second, both straight from
        // the repository.
        return inventoryRepository.getListings(requireNotNull(channelId), parameters, listingType)
    }
}
