/*
 * Backs a shipment list screen where search text, selected filters and the sort option are held in
 * state flows and combined into one paged shipment search, cached in the view model scope. The
 * user can select up to MAX_PRINT_COUNT shipments. For selected shipments that are pending print,
 * setBarcodeLoading seeds a Loading entry per order number, and onGenerateBarcodes then resolves
 * these by calling the barcode service in parallel rounds, retrying entries that are still loading
 * or failed with an internal server error. Shop info is loaded eagerly, and validateShopInfo
 * writes phone and postcode length errors into the same error map that barcode failures use.
 * getSelectedShipmentsToPrint reads both maps to decide what may print, and onGenerateBarcodes
 * does nothing unless setBarcodeLoading has filled the result map first.
 */
package app.shipment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.bus.RefreshableStateFlowDataBus
import app.proto.FeatureType
import app.search2.ChannelTagsUseCase
import app.search2.RefreshChannelUseCase
import app.search2.SearchChannelUseCase
import app.shipment2.ShipmentCountProvider
import app.shipment2.ShipmentSearchUseCase
import app.shipping3.ShippingThaiPostOrderService
import app.shop.GetShopInfoUseCase
import com.linecorp.renvizo.core.common.network.exceptions.InternalServerErrorException
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getDataOrNull
import com.linecorp.renvizo.core.common.result.getError
import com.linecorp.renvizo.core.common.result.isError
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.common.result.isSuccess
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.shipping.thaipost.GenerateBarcodeException
import error.Error
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import order.model.ApiField
import shipment.Shipment
import shopinfo.ShopInfo
import time.Timestamp

/**
 * Only the dependencies used after construction are kept as properties; the others feed the flows
 * built in the initializers below.
 */
class ShipmentViewModel(
    private val getShipmentsUseCase: ShipmentSearchUseCase,
    getShipmentsTotalSizeUseCase: ShipmentCountProvider,
    getRecentSearchUseCase: ChannelTagsUseCase,
    private val updateRecentSearchUseCase: SearchChannelUseCase,
    private val clearRecentSearchUseCase: RefreshChannelUseCase,
    private val generateBarcodeUseCase: ShippingThaiPostOrderService,
    getShopInfoUseCase: GetShopInfoUseCase,
) : ViewModel() {
    companion object {
        /**
         * The maximum number of shipments that can be selected at once.
         */
        const val MAX_PRINT_COUNT = 25
    }

    private val searchQueryState = MutableStateFlow("")
    val searchQueryFlow: StateFlow<String> = searchQueryState.asStateFlow()

    /**
     * Every filter enum entry, exposed so the UI can list them in declaration order.
     */
    val filterByOptionState = ShipmentFilterOption.entries
    private val selectedFilterOptions = MutableStateFlow<List<ShipmentFilterOption>>(emptyList())
    val selectedFilterOptionsFlow: StateFlow<List<ShipmentFilterOption>> =
        selectedFilterOptions.asStateFlow()

    private val sortByOptionState = ShipmentSortOption.entries
    private val sortOptionStateFlow: MutableStateFlow<ShipmentSortOption> =
        MutableStateFlow(ShipmentSortOption.LastUpdateDesc)
    val sortOptionFlow: StateFlow<ShipmentSortOption> = sortOptionStateFlow.asStateFlow()

    /**
     * Any change to query, filters or sort emits a new pair, and flatMapLatest then cancels the
     * running paged search and starts a new one. cachedIn keeps the latest paging data shared
     * across collectors for the life of viewModelScope.
     */
    val shipmentsFlowState: Flow<PagingData<Shipment>> = combine(
        combine(
            searchQueryState, selectedFilterOptions,
        ) { query, filters -> query to filters }, sortOptionStateFlow
    ) { query, sort -> query to sort }
        .flatMapLatest { (searchAndFilter, sort) ->
            val (query, filters) = searchAndFilter

            // handle search
            val searchQuery = query.trim()

            // filter
            val apiFilteringOptions =
                filters.filter { it.shipmentStatus != null }.map { it.shipmentStatus!! }

            // sort
            val sortBy = sort.sortBy
            val sortingOrder = sort.sortingOrder

            // The query is trimmed, so " abc " and "abc" run the same search. Filter options with
            // a null shipmentStatus are left out of the status list, and whether PendingPrint is
            // selected is passed separately as the last argument.
            getShipmentsUseCase.searchShipments(
                searchQuery,
                apiFilteringOptions,
                sortBy,
                sortingOrder,
                filters.contains(ShipmentFilterOption.PendingPrint)
            )
        }
        .cachedIn(viewModelScope)

    /**
     * Selection is tracked by shipment id, so a copied shipment with a newer latestPrint still
     * matches its entry.
     */
    private val selectedShipments = MutableStateFlow<List<Shipment>>(listOf())
    val selectedShipmentsFlow: StateFlow<List<Shipment>> = selectedShipments.asStateFlow()

    /**
     * Starts at 0 and keeps the upstream alive for 5 seconds after the last subscriber leaves, so
     * brief gaps such as a configuration change do not restart the count.
     */
    val totalSizeFlow: StateFlow<Int> = getShipmentsTotalSizeUseCase.observeShipmentCount()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            0
        )

    val recentSearchesFlow =
        getRecentSearchUseCase.fetchChannelTags(FeatureType.SHIPMENT)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                emptyList()
            )

    /**
     * Starts as Loading and fetches shop info at construction, because of the Eagerly start;
     * shopInfoFlow exposes the bus itself so the screen can trigger a refresh.
     */
    private val shopInfoResult = RefreshableStateFlowDataBus(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Result.Loading,
        block = { getShopInfoUseCase() }
    )
    val shopInfoFlow: RefreshableStateFlowDataBus<ShopInfo>
        get() = shopInfoResult

    /**
     * Maps order number to barcode generation result; an empty map means no generation was
     * requested.
     */
    private val barcodeResults = MutableStateFlow<Map<String, Result<Unit>>>(emptyMap())
    val barcodeResultsFlow: StateFlow<Map<String, Result<Unit>>> =
        barcodeResults.asStateFlow()

    /**
     * Maps an order number, or the fixed key used by validateShopInfo, to field errors for that
     * entry.
     */
    private val shopInfoErrors =
        MutableStateFlow<Map<String, Map<ApiField, List<Error>>>>(emptyMap())
    val shopInfoErrorsFlow: StateFlow<Map<String, Map<ApiField, List<Error>>>> =
        shopInfoErrors.asStateFlow()

    fun isSelected(shipment: Shipment): Boolean {
        return selectedShipments.value.any { it.id == shipment.id }
    }

    fun setBarcodeLoading() {
        // Replaces the whole map. For example, three selected shipments of which two are pending
        // print give two Loading entries keyed by orderNo, and shipments sharing an orderNo
        // collapse into one entry.
        barcodeResults.value = selectedShipments.value.filter { it.isPrintPending }
            .associate {
                it.orderNo to Result.Loading
            }
    }

    fun hasPrintableShipments(): Boolean {
        return selectedShipments.value.any { it.isPrintPending }
    }

    fun updateRecentSearch(searchQuery: String) {
        viewModelScope.launch {
            updateRecentSearchUseCase.searchChannels(FeatureType.SHIPMENT, searchQuery)
        }
    }

    fun clearRecentSearches() {
        viewModelScope.launch {
            clearRecentSearchUseCase.refreshChannel(FeatureType.SHIPMENT)
        }
    }

    fun canSelectShipment(shipment: Shipment): Boolean {
        // An already selected shipment can always be toggled off, while a new one is allowed only
        // below the limit; with 25 selected, an unselected shipment returns false. toggleShipment
        // itself does not check this.
        return isSelected(shipment) || selectedShipments.value.size < MAX_PRINT_COUNT
    }

    fun toggleShipment(shipment: Shipment) {
        val mutableList = selectedShipments.value.toMutableList()
        if (isSelected(shipment)) {
            mutableList.removeIf { it.id == shipment.id }
        } else {
            mutableList.add(shipment)
        }
        selectedShipments.value = mutableList
    }

    fun refreshSelectedShipments() {
        // Stamps latestPrint with the current time only on shipments that are eligible to print
        // now; contains compares whole Shipment values, not ids.
        val selectedToPrint = getSelectedShipmentsToPrint()
        if (selectedToPrint.isEmpty()) {
            return
        }

        selectedShipments.value =
            selectedShipments.value.map { shipment ->
                if (selectedToPrint.contains(shipment)) {
                    shipment.copy(latestPrint = Timestamp.now())
                } else {
                    shipment
                }
            }
    }

    fun onSearchQueryChanged(searchQuery: String) {
        searchQueryState.value = searchQuery
    }

    fun toggleFilterOption(filterByOption: ShipmentFilterOption) {
        val newTags = selectedFilterOptions.value.toMutableList()
        if (selectedFilterOptions.value.contains(filterByOption)) {
            newTags.remove(filterByOption)
        } else {
            newTags.add(filterByOption)
        }
        selectedFilterOptions.value = newTags
    }

    fun onSortOptionChanged(sortByOption: ShipmentSortOption) {
        sortOptionStateFlow.value = sortByOption
    }

    /**
     * Clears all errors first, including errors left by barcode generation. Checks run only on a
     * successful result with data, so Loading or Error results yield no warnings and return true.
     */
    fun validateShopInfo(shopInfo: Result<ShopInfo>): Boolean {
        shopInfoErrors.value = emptyMap()

        val warnings: Map<ApiField, List<Error>> = buildMap {
            if (shopInfo.isSuccess) {
                shopInfo.getDataOrNull()?.let {
                    // A null telephone also fails, because null is not equal to 10. For example, a
                    // 9-character number records SellerPhoneNumberInvalidLength.
                    if (it.telephone?.length != 10) {
                        put(
                            ApiField.SellerPhoneNumber, listOf(
                                ErrorCode.SellerPhoneNumberInvalidLength,
                            )
                        )
                    }
                    // A missing address or postcode fails the same way; only exactly 5 characters
                    // passes.
                    if (it.address?.postcode?.length != 5) {
                        put(ApiField.SellerPostalCode, listOf(ErrorCode.SellerPostalCodeInvalidLength))
                    }
                }
            }
        }

        if (warnings.isNotEmpty()) {
            // All shop info warnings are stored under one fixed key instead of under an order
            // number.
            shopInfoErrors.value = mapOf(
                "0000000000000001" to warnings
            )
        }
        return warnings.isEmpty()
    }

    fun onGenerateBarcodes() {
        if (barcodeResults.value.isEmpty()) {
            // no shipments to generate barcodes for
            return
        }

        shopInfoErrors.value = emptyMap()

        // Works on a copy so the loop condition sees every result, including errors, while the
        // live map receives only successes during the run.
        viewModelScope.launch {
            // create a copy of the result map
            val barcodeResultsCopy =
                barcodeResults.value.toMutableMap()
            // Caps the whole retry process at 10 seconds. On timeout the block is cancelled, but
            // the finally block still publishes every result gathered so far.
            withTimeout(10_000L) {
                try {
                    // while the map contains Loading or InternalServerError, keep generating barcodes
                    while (filterInternalErrors(barcodeResultsCopy).isNotEmpty()) {
                        val keys = filterInternalErrors(barcodeResultsCopy).keys
                        coroutineScope {
                        keys.forEach {
                            launch {
                                val newShipment =
                                    generateBarcodeUseCase.fetchOrder(orderNo = it)

                                val shopInfoErrorsCopy = shopInfoErrors.value.toMutableMap()

                                // A success is published at once so the UI updates per order, and
                                // any earlier error recorded for that order is removed.
                                if (newShipment.isSuccess) {
                                    barcodeResults.value =
                                        barcodeResults.value.toMutableMap().apply {
                                            put(it, newShipment)
                                        }
                                    shopInfoErrorsCopy.remove(it)
                                    shopInfoErrors.value = shopInfoErrorsCopy
                                } else if (newShipment.isError) {
                                    val error = newShipment.getError()
                                    shopInfoErrorsCopy[it] =
                                        if (error is GenerateBarcodeException) {
                                            error.causes
                                        } else {
                                            emptyMap()
                                        }
                                    shopInfoErrors.value = shopInfoErrorsCopy
                                }
                                barcodeResultsCopy[it] = newShipment
                            }
                        }
                        }
                        delay(1000)
                    }
                } finally {
                    // update the flow once we're done
                    barcodeResults.value = barcodeResultsCopy
                }
            }
        }
    }

    /**
     * When no barcodes were requested and no errors exist, every selected shipment prints.
     * Otherwise, shipments not pending print always qualify, and pending ones qualify only with a
     * Success barcode. For example, with A not pending, B pending with Success and C pending with
     * Loading, the result is A and B.
     */
    fun getSelectedShipmentsToPrint(): List<Shipment> {
        return if (selectedShipments.value.isEmpty()) {
            // no shipments selected
            emptyList()
        } else if (barcodeResults.value.isEmpty() && shopInfoErrors.value.isEmpty()) {
            // user didn't generate any barcodes
            selectedShipments.value
        } else {
            // if the shipment status needs a barcode, we only print those with successful barcode generation
            // if the shipment status doesn't need a barcode, we print them
            selectedShipments.value
                .filter { shipment ->
                    !shipment.isPrintPending || barcodeResults.value[shipment.orderNo] is Result.Success
                }
        }
    }

    /**
     * filter the barcode results for any loading/internal server errors
     */
    private fun filterInternalErrors(barcodeResultsCopy: Map<String, Result<Unit>>):
            Map<String, Result<Unit>> {
        // Only these two states count as retryable; every other error is final for the retry loop.
        return barcodeResultsCopy.filterValues { result ->
            result.isLoading || (result.isError && result.getError() is InternalServerErrorException)
        }
    }
}
