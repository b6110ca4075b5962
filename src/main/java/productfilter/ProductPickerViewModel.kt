/*
 * Holds the state behind a product picker screen: a main product listing backed by the picker
 * listing use case, a capped cache of listing items keyed by Long, and a refreshable list of gift
 * groups. The listing is given viewModelScope, so its work is tied to this ViewModel's lifetime.
 */
package productfilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableFlowDataBus
import app.domain.product.GetProductPickerListingUseCase
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import gifting.GetGiftGroupListUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import product.listing.ProductListingViewModel

class ProductPickerViewModel(
    getProductPickerListingUseCase: GetProductPickerListingUseCase,
    getGiftGroupListUseCase: GetGiftGroupListUseCase,
) : ViewModel() {

    /**
     * Limited to 25 entries through maxCount.
     */
    val productCache = CappedSnapshotMap<Long, ProductListingItem>(maxCount = 25)

    /**
     * Each listing request passes its filter parameters unchanged to the use case and ignores the
     * lambda's second argument.
     */
    val pickerState = ProductListingViewModel.ListingState.MainListing(
        { filterParameters, _ ->
            getProductPickerListingUseCase(parameters = filterParameters)
        },
        viewModelScope,
    )

    /**
     * stateIn without a start policy suspends until the first value, then collects in the
     * collection's own scope, until the next refresh or until the collector stops.
     */
    val giftGroups = RefreshableFlowDataBus<List<GiftGroup>>(
        block = {
            flow { coroutineScope { emitAll(getGiftGroupListUseCase().stateIn(this)) } }
        },
    )
}
