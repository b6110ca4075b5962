/*
 * Serves a paged product list for the current channel that reloads whenever the search text, sort
 * field or sort order changes, along with the channel's recent searches and product count. The
 * three setters write into state flows, and products combines them so that each new combination
 * cancels the previous pager and starts a new one. Recent searches are read through the query and
 * written back through the saver, keeping at most MAX_COUNT entries with the newest last.
 */
package quanotix

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.product.query.ProductCountQuery
import app.product.query.ProductPagingQuery
import app.product.query.RecentSearchQuery
import app.product.query.RecentSearchSaver
import app.repository.ChannelPreferences
import app.repository.refreshToken
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import listing.model.ProductField
import listing.model.SortOrder

/**
 * Holds the paged product list with its search query, sort settings and recent searches.
 */
class ProductViewModel(
    application: Application,
    private val userRepository: ChannelPreferences,
    private val getProductPagerUseCase: ProductPagingQuery,
    private val getRecentSearchByChannelIdUseCase: RecentSearchQuery,
    private val setRecentSearchByChannelIdUseCase: RecentSearchSaver,
    private val getProductCountUseCase: ProductCountQuery
) : AndroidViewModel(application) {

    /**
     * Raw search text; the starting empty value trims to blank, so the first load asks the pager
     * for no search filter (null).
     */
    private val _query = MutableStateFlow("")
    private val query = _query
        .asStateFlow()

    private val _sortBy = MutableStateFlow(ProductField.CreatedTime)
    val sortBy = _sortBy
        .asStateFlow()

    private val _sortOrder = MutableStateFlow(SortOrder.Ascending)
    val sortOrder = _sortOrder
        .asStateFlow()

    /**
     * transformLatest cancels the previous block whenever any of the three inputs emits, so only
     * the latest query and sort combination keeps a live pager.
     */
    private val products: Flow<PagingData<Product>> = _query
        .combine(_sortBy) { query, sortBy -> query to sortBy }
        .combine(_sortOrder) { pair, sortOrder -> pair to sortOrder }
        .transformLatest { pair ->
            val searchQuery = pair.first.first
                .trim()
                .takeIf { it.isNotBlank() }
            // Category name sorting follows the device language
            val sortBy = pair.first.second
                .takeIf { it != ProductField.CategoryNameTH }
                ?: if (Locale.getDefault().language == Locale.ENGLISH.language) {
                    // Only CategoryNameTH is remapped; a CategoryNameEN chosen by the caller is
                    // kept even on a non-English device.
                    ProductField.CategoryNameEN
                } else {
                    ProductField.CategoryNameTH
                }
            val sortOrder = pair.second

            // Each emission caches and shares its pager in its own scope, which ends when the next
            // emission replaces it.
            coroutineScope {
                val getProducts = getProductPagerUseCase.pagingFactory(
                    channelId = channelId,
                    pageSize = 25,
                    searchQuery = searchQuery,
                    sortBy = sortBy,
                    sortOrder = sortOrder
                )
                    .flow
                    .cachedIn(this)
                    .shareIn(this, SharingStarted.Lazily)

                // A shared flow never completes, so emitAll suspends here until transformLatest
                // cancels this scope on the next input change.
                emitAll(getProducts)
            }
        }

    /**
     * Both this flow and productCount read channelId once, when the view model is constructed,
     * whereas the pager reads it again on every new emission.
     */
    private val recentSearches: Flow<List<String>> = getRecentSearchByChannelIdUseCase
        .observeRecentSearches(channelId)

    private val productCount: Flow<Int> = getProductCountUseCase
        .countProducts(channelId)

    fun getProducts(): Flow<PagingData<Product>> = products

    fun getRecentSearches() = recentSearches

    fun getProductCount() = productCount

    fun addRecentSearch(query: String) {
        viewModelScope.launch {
            recentSearches.first()
                ?.let { list ->
                    list
                        .toMutableList()
                        .apply {
                            // Removing any existing copy first moves a repeated search to the end
                            // instead of duplicating it; for example [a,b,c,d,e] plus c gives
                            // [a,b,d,e,c].
                            this.removeIf { it == query }

                            // When the list already holds MAX_COUNT entries, the oldest one at the
                            // front is dropped: [a,b,c,d,e] plus f becomes [b,c,d,e,f].
                            if (this.size >= MAX_COUNT) {
                                this.removeFirst()
                            }

                            this.add(query)
                        }
                }?.let {
                    setRecentSearchByChannelIdUseCase.saveRecentSearches(this@ProductViewModel.channelId, it)
                }
        }
    }

    fun clearAllRecentSearch() {
        viewModelScope.launch {
            setRecentSearchByChannelIdUseCase.saveRecentSearches(channelId, emptyList())
        }
    }

    fun setQuery(newQuery: String) {
        _query.value = newQuery
    }

    fun setSortBy(newSortBy: ProductField) {
        _sortBy.value = newSortBy
    }

    fun setSortOrder(newSortOrder: SortOrder) {
        _sortOrder.value = newSortOrder
    }

    /**
     * Computed on each access from the repository value, falling back to an empty string when that
     * value is null.
     */
    val channelId
        get() = userRepository.refreshToken.orEmpty()

    companion object {
        const val MAX_COUNT = 5
    }
}
