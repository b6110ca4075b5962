/*
 * Builds InventoryListingViewModel on hand-made fakes and checks which listing requests it makes.
 * The repository fake records the parameters and mode of each getListings call in asked and
 * answers with an empty page. Recent searches are empty, and a proxy gives "channel-1" for every
 * preferences call. Each test starts collecting the listing flows on the main dispatcher, then
 * runs the main looper so the view model does its work, and only then reads asked.
 */
package inventory

import analytics.AnalyticsTracker
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.PagingData
import app.inventory.usecase.GetInventoryListUseCase
import app.inventory2.InventoryItem
import app.inventory2.InventoryListingFilterParameters
import app.inventory2.ListingMode
import app.proto.FeatureType
import app.repository.ChannelPreferences
import app.repository.InventoryRepository
import app.repository.RecentSearchesRepository
import app.search2.ChannelTagsUseCase
import app.search2.RefreshChannelUseCase
import app.search2.SearchChannelUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.inventory.InventoryProductVisibility
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateRequest
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import com.linecorp.renvizo.feature.inventory.model.FilterTag
import com.linecorp.renvizo.feature.inventory.model.SortingOption
import inventory.editor2.InventoryListingViewModel
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InventoryListingRulesTest {
    /**
     * One pair is appended for each getListings call, in call order; the tests check the modes,
     * the last pair and the count.
     */
    private val asked = mutableListOf<Pair<InventoryListingFilterParameters, ListingMode>>()
    private val repository = object : InventoryRepository {
        override suspend fun purgeLocalDatabase(channelId: String?) = Unit
        // The pair is recorded when getListings is called, not when its flow is collected. The
        // second flow always emits 0.
        override fun getListings(channelId: String, parameters: InventoryListingFilterParameters, listingType: ListingMode) =
            flowOf(PagingData.empty<InventoryItem>()).also { asked += parameters to listingType } to flowOf<Int?>(0)
        // Both calls answer Result.Loading and never reach a result. These tests do not depend on
        // them.
        override suspend fun getInventory(channelId: String, inventoryId: Long) = Result.Loading
        override suspend fun updateInventory(channelId: String, inventoryId: Long, type: InventoryUpdateType, params: InventoryUpdateRequest) = Result.Loading
    }
    private val recentSearches = object : RecentSearchesRepository {
        override fun getRecentSearches(channelId: String, feature: FeatureType) = emptyFlow<List<String>>()
        override suspend fun saveRecentSearch(channelId: String, feature: FeatureType, query: String) = Unit
        override suspend fun clearRecentSearches(channelId: String, feature: FeatureType) = Unit
    }
    /**
     * Every method of ChannelPreferences returns "channel-1", whatever its name. A method with a
     * return type other than String would fail when called.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPreferences::class.java)) { _, _, _ -> "channel-1" } as ChannelPreferences

    /**
     * Advances the main looper by 500 ms, so delayed tasks due within that time also run.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun aBlankSearchAsksNothingAndASearchAsksForTheTrimmedTextWithItsSortAndFilters() {
        val viewModel = InventoryListingViewModel(
            GetInventoryListUseCase(preferences, repository), ChannelTagsUseCase(recentSearches, preferences),
            SearchChannelUseCase(recentSearches, preferences), RefreshChannelUseCase(recentSearches, preferences), AnalyticsTracker(),
        )
        // Collection runs on the main dispatcher, so it only makes progress while settle runs the
        // looper.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.searchListing.listing.collect {} }
        scope.launch { viewModel.mainListing.listing.collect {} }
        settle()
        // Exactly one request is made, for the main listing. The search listing's blank query asks
        // nothing.
        assertEquals(listOf(ListingMode.Listing), asked.map { it.second })

        // Sort, filter and a query padded with spaces are set before nextPage, so the search
        // request carries all three.
        viewModel.searchListing.sortingOptionState.value = SortingOption.LeastOnHand
        viewModel.searchListing.filterTags.select(FilterTag.Hidden)
        viewModel.searchListing.queryState.value = TextFieldValue("  mug ")
        viewModel.searchListing.nextPage()
        settle()
        val (parameters, mode) = asked.last()
        assertEquals(ListingMode.SearchResult, mode)
        // "  mug " is asked as "mug". The sort becomes LeastOnHand's attribute and order, and the
        // Hidden tag becomes the Inactive visibility.
        assertEquals(InventoryListingFilterParameters("mug", SortingOption.LeastOnHand.attribute, SortingOption.LeastOnHand.order, listOf(InventoryProductVisibility.Inactive)), parameters)
        // Cancelling stops both collectors, so nothing from this test runs into the next.
        scope.cancel()
    }

    @Test
    fun aSortChangeAfterTwoPagesAsksForTheSearchOnce() {
        val viewModel = InventoryListingViewModel(
            GetInventoryListUseCase(preferences, repository), ChannelTagsUseCase(recentSearches, preferences),
            SearchChannelUseCase(recentSearches, preferences), RefreshChannelUseCase(recentSearches, preferences), AnalyticsTracker(),
        )
        // Only the search listing is collected here, so every recorded request comes from it.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { viewModel.searchListing.listing.collect {} }
        viewModel.searchListing.queryState.value = TextFieldValue("mug")
        viewModel.searchListing.nextPage()
        settle()
        // A second page is loaded before the sort change, so the count below covers a search that
        // has already paged.
        viewModel.searchListing.nextPage()
        settle()
        // Clearing here leaves only the requests caused by the sort change.
        asked.clear()
        viewModel.searchListing.sortingOptionState.value = SortingOption.LeastOnHand
        settle()
        // A sort change after two pages causes a single new search request, not one per page
        // loaded.
        assertEquals(1, asked.size)
        scope.cancel()
    }
}
