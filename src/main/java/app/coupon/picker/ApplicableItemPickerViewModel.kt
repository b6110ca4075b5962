/*
 * Backs a picker screen where the user reviews and trims a capped set of coupon-applicable items.
 * It copies the incoming selection into its own capped map and mirrors that map into a StateFlow
 * through snapshotFlow. Two lists are derived from that flow: one filtered by a debounced search
 * query, and one that keeps only available items. Product and shipping-method listings are built
 * lazily, and each fetches through the injected use cases with channelId.
 */
package app.coupon.picker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.tracking.trackAction
import app.channel.ChannelId
import app.channel.isSpecified
import kotlinx.collections.immutable.toImmutableList as toStableList
import app.common2.hasSymmetricDifference
import app.coupon.picker2.ProductPickerListingState
import app.coupon3.applicableItemsRoute
import app.coupon2.GetCouponApplicableProductsUseCase
import app.shipment5.GetApplicableShippingMethodListUseCase
import picker.listing.state.SearchableListingState.ApplicableListingState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.editor.GalvoLixState
import gifting.GetGiftGroupListUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ApplicableItemPickerViewModel(
    getCouponApplicableProductsUseCase: GetCouponApplicableProductsUseCase,
    getApplicableShippingMethodListUseCase: GetApplicableShippingMethodListUseCase,
    getGiftGroupListUseCase: GetGiftGroupListUseCase,
    val channelId: ChannelId,
    val mode: GalvoLixState.EditingMode,
    val discountTarget: Coupon.DiscountTarget,
    private val initialSelection: CappedSnapshotMap<Any, ApplicableOption.Item<*>>,
) : ViewModel() {
    init {
        // The require throws IllegalArgumentException during construction, so later fetches and
        // analytics never run with an unspecified channel.
        require(channelId.isSpecified()) { "channelId must be specified!" }
    }

    val analyticsTracker by lazy { AnalyticsTracker(channelId = channelId.value) }
    val screenTitle = applicableItemsRoute(mode, discountTarget)
    // 상품 목록 (피커 UI에서 rendering)
    val productPicker by lazy {
        // The listing state and its fetch callbacks are created on first access and receive
        // viewModelScope.
        ProductPickerListingState(
            coroutineScope = viewModelScope,
            onFetchProducts = { queryParams ->
                getCouponApplicableProductsUseCase(
                    channelId = channelId,
                    parameters = queryParams
                )
            },
            onFetchGiftGroups = {
                getGiftGroupListUseCase(channelId = channelId)
            }
        )
    }

    // 배송비 목록 (피커 UI에서 rendering)
    val shippingMethodPicker by lazy {
        // The second positional argument is null. Shipping search ignores the callback's second
        // parameter and sends an empty string when the query is null.
        ApplicableListingState(
            coroutineScope = viewModelScope,
            null,
            onFetchShippingMethods = { queryParams, _ ->
                getApplicableShippingMethodListUseCase(
                    channelId = channelId.value,
                    searchQuery = queryParams.orEmpty()
                )
            }
        )
    }

    /**
     * Starts true and becomes false only after the fixed 200 ms delay in the init block below,
     * whether or not any fetch has finished.
     */
    var isLoading by mutableStateOf(true)
        private set

    // 검색 상태
    val searchQuery = MutableStateFlow(TextFieldValue())

    init {
        viewModelScope.launch {
            delay(200)
            isLoading = false
        }
    }

    // 출력용 선택 옵션 정보 (피커 UI에서 rendering)
    val selectedOptions =
        CappedSnapshotMap<Any, ApplicableOption.Item<*>>(
            maxCount = initialSelection.maxCount,
            initial = initialSelection.sortedValues().map {
                // Entries are inserted in sortedValues order, keyed by item id, into a new map
                // with the same maxCount, so removals here do not alter initialSelection.
                it.id to it
            },
        )

    /**
     * Eagerly starts collecting at once, so the derived lists below read the current map; until
     * the first emission the value is an empty list.
     */
    private val allOptions = snapshotFlow { selectedOptions.sortedValues() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, persistentListOf())

    // 검색 결과 표시용 선택 옵션 목록
    val selectionList = combine(
        searchQuery.debounce(100),
        allOptions
    ) { state, options ->
        val searchQuery = state.text
            .takeIf {
                // Whitespace-only text such as "   " becomes null, so the full list is shown.
                it.isBlank().not()
            }
        if (searchQuery == null) {
            options.toList()
        } else {
            // combine re-runs whenever allOptions emits, so a removal while a query is set also
            // logs another search event.
            analyticsTracker.trackAction(
                screen = screenTitle,
                action = "search",
            )
            // Matching is a case-insensitive substring check, so "ship" matches "Free Shipping".
            // Other item kinds get an empty title and drop out of any non-blank search.
            options.toList().filter { option ->
                val title = when (option) {
                    is ApplicableOption.Item.ShippingMethod2 -> option.metadata.name
                    is ApplicableOption.Item.Product2 -> option.metadata.name
                    else -> ""
                }
                title.contains(searchQuery, ignoreCase = true)
            }
        }
    }.map {
        it.toStableList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = persistentListOf()
    )

    // isAvailable인 선택 옵션 목록
    val selectedOptionList = allOptions.map { options ->
        options.filter { it.isAvailable() }.toStableList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = persistentListOf()
    )

    val isSelectionChanged: Boolean
        get() {
            // Only the key sets are passed, so swapping the item stored under an existing key does
            // not count as a change.
            return initialSelection.keys.hasSymmetricDifference(
                other = selectedOptions.keys
            )
        }

    fun removeSelectedOptions() {
        // Part 1: Filter
        val selectedOptionsToRemove = selectedOptions.filter {
            it.value.isAvailable()
        }
        // Part 2: Remove from selectedOptions
        val removeIds = selectedOptionsToRemove.keys

        removeIds.forEach {
            selectedOptions.remove(it)
        }
    }
}
