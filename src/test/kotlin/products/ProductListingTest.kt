/*
 * Tests the listing's data path without any screen. A search request built from a query, a sort
 * and filter tags is loaded through the remote paging source against the backend. A listing
 * response row is mapped to an entity and then to the domain item. Koin modules load in setUp and
 * stop after each test, so each test starts from a fresh graph on its own channel.
 */
package products

import android.net.Uri
import androidx.paging.PagingSource
import app.product.filter.FilterTag
import app.product.filter.SortingOption
import app.product.remote.ProductRemotePagingSource
import com.linecorp.renvizo.core.data.model.asEntity
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.network.model.product.ProductListingResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import product.listing.ProductSearchRequestFactory
import product.listing2.ListingType

@RunWith(RobolectricTestRunner::class)
class ProductListingTest {
    /**
     * The test uses its own channel, so products that other test classes change cannot alter these
     * expected lists.
     */
    @Before fun setUp() = ProductSession.start("shop-listing")
    @After fun tearDown() = stopKoin()

    private fun listed(query: String, sort: SortingOption, vararg filters: FilterTag): List<String> = runBlocking {
        val request = ProductSearchRequestFactory.createSearchRequest(query, sort, filters.toList(), emptyList())
        // Total starts at -1, so the size check fails if the paging source never reports a total.
        var total = -1
        // One refresh load of up to 20 rows covers the four seeded products. The cast to Page
        // fails the test on an error result.
        val page = ProductRemotePagingSource(ProductSession.api, ProductSession.channel, request) { total = it }
            .load(PagingSource.LoadParams.Refresh(null, 20, false))
        ((page as PagingSource.LoadResult.Page).data.map { it.name }).also { assertEquals(it.size, total) }
    }

    @Test
    fun theListingSearchesFiltersAndSortsOnTheBackend() {
        assertEquals(listOf("Canvas tote bag", "Ceramic mug", "Cotton T-shirt", "Linen apron"), listed("", SortingOption.NameAscending))
        assertEquals(listOf("Linen apron", "Canvas tote bag", "Cotton T-shirt"), listed("", SortingOption.PriceHighest, FilterTag.OnSale))
        assertEquals(listOf("Ceramic mug"), listed("", SortingOption.Newest, FilterTag.Hidden))
        assertEquals(listOf("Canvas tote bag"), listed("tote", SortingOption.Newest, FilterTag.GiftOnly))
    }

    @Test
    fun aStoredListingRowKeepsItsCollections() = runBlocking {
        val row = ProductSession.api.getProducts(ProductSession.channel, null, 1, 1, null, null, null, null, null, null).data.first()
            .copy(collections = listOf(ProductListingResponse.DataItem.Collection(7, "Summer")))
        val item = row.asEntity(ProductSession.channel, ListingType.Listing).toDomainModel(Uri.EMPTY, "shop")
        assertEquals(listOf(ProductListingItem.Collection(7, "Summer")), item.collections)
    }
}
