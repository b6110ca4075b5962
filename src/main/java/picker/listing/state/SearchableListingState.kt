/*
 * Holds the search text and shipping-method filter selection for a paged listing, and turns them
 * into paged results. Typed text in queryState is trimmed, deduplicated and debounced into
 * debouncedQuery. The nested subclass combines that query with the selected filter tags and a
 * refresh counter. Each new combination starts a fetch that replaces the previous one, and results
 * are cached in the given scope.
 */
package picker.listing.state

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import app.ui.state.FilterTagSelectionState
import shipping.ShippingMethodType

abstract class SearchableListingState<T : Any>(
    coroutineScope: CoroutineScope,
    initialSearchQuery: String?,
) {
    /**
     * The cursor sits after the initial text, so "abc" gets a selection at 3. A null or empty
     * query starts as a blank field.
     */
    val queryState = MutableStateFlow(
        initialSearchQuery?.takeIf { it.isNotEmpty() }
            ?.let { TextFieldValue(it, TextRange(it.length)) }
            ?: TextFieldValue()
    )

    // Trimmed search text, emitted only after typing pauses.
    val debouncedQuery: SharedFlow<String> = queryState
        .map { it.text.trim() }
        .distinctUntilChanged()
        .debounce(400L)
        .shareIn(coroutineScope, SharingStarted.Lazily)
    /**
     * Offers every ShippingMethodType entry as a filter tag. Subclasses read its itemsFlow to find
     * which tags are selected.
     */
    val selectionState = FilterTagSelectionState(
        ShippingMethodType.entries,
        coroutineScope,
    )

    abstract fun results(): Flow<PagingData<T>>
    abstract fun refresh()

    class ApplicableListingState(
        coroutineScope: CoroutineScope,
        initialSearchQuery: String?,
        onFetchShippingMethods: suspend (String?, Set<ShippingMethodType>) -> Flow<PagingData<com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod>>,
    ) : SearchableListingState<com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod>(coroutineScope, initialSearchQuery) {
        // This is a counter and not a flag because StateFlow drops equal values. Each increment is
        // a new value, which makes combine emit again even when the query and filters are
        // unchanged.
        private val refreshTrigger = MutableStateFlow(0)

        // Refetches whenever the refresh trigger, the query or the selected filters change.
        private val resultFlow = combine(
            refreshTrigger,
            debouncedQuery,
            selectionState.itemsFlow,
        ) { _, query, items ->
            val selectedMethods = items.filter { it.selected }.map { it.tag }.toSet()
            query to selectedMethods
        }.flatMapLatest { (query, selectedMethods) ->
            val searchQuery = query.ifBlank { null }
            // flatMapLatest cancels the running fetch when a newer pair arrives. A blank query is
            // passed on as null.
            onFetchShippingMethods(searchQuery, selectedMethods)
        }.cachedIn(coroutineScope)

        override fun results(): Flow<PagingData<com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod>> = resultFlow

        override fun refresh() {
            refreshTrigger.update { it + 1 }
        }
    }
}
