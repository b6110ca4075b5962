/*
 * Pages product listing items straight from the product API, with no database, using the page
 * number as the key. Each load requests the page given by the key, or page 1 when there is none,
 * and reports the total row count through the callback. It maps the items to ProductListingItem
 * with placeholder channel data and returns them with a next key until the last page. Paging runs
 * forward only, and refresh always restarts at page 1.
 */
package app.product.remote

import com.linecorp.renvizo.core.model.account.ChannelId
import android.content.res.Resources
import android.net.Uri
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.product.api.ProductApi
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import com.linecorp.renvizo.core.network.model.product.toProduct
import product.listing2.ListingFilterParameters
import logging.Logger

// GIVEN a page, give me this page
class ProductRemotePagingSource(

    private val productService: ProductApi,

    private val channelId: String,

    private val parameters: ListingFilterParameters,

    private val onTotalRowUpdate: suspend (Int) -> Unit
) : PagingSource<Int, ProductListingItem>() {
    /**
     * Accepts a ChannelId and passes its string value to the primary constructor.
     */
    companion object {
        /** The source as the product repository creates it: a channel id and a total-count callback. */
        operator fun invoke(
            productService: ProductApi,
            channelId: ChannelId,
            parameters: ListingFilterParameters,
            onTotalCountFetched: suspend (Int) -> Unit,
        ) = ProductRemotePagingSource(productService, channelId.value, parameters, onTotalCountFetched)
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductListingItem> {
        return try {
            // The key is null on the first load, so that load starts at page 1.
            val currentPage = params.key ?: 1

            val dto = productService.getProducts(
                channelId = channelId,
                query = parameters.query,
                page = currentPage,
                perPage = params.loadSize,
                sortingAttribute = parameters.sortingAttribute,
                sortingOrder = parameters.sortingOrder,
                giftGroups = parameters.giftGroups,
                giftOptions = parameters.giftOptions?.toTypedArray(),
                statuses = parameters.statuses?.toTypedArray(),
                preorderOptions = parameters.preorderOptions?.toTypedArray()
            )
            // Called before the empty check, so the total is reported even when the first page is
            // empty.
            onTotalRowUpdate(dto.totalRow)

            if (
                dto.data.isEmpty() &&
                currentPage == 1
            ) {
                // Only an empty first page is an error here, meaning no results; an empty later
                // page ends paging below.
                return LoadResult.Error(Resources.NotFoundException("No product result."))
            }

            val products = dto.data.map { product ->
                product.toProduct(
                    norleRaUrl = Uri.EMPTY, // Channel avatar and name are placeholders here
                    shopSearchId = "???"
                )
            }

            // Example: when totalPage is 3, page 2 yields key 3 and page 3 yields null.
            val nextPage = if (
                products.isEmpty()
                || currentPage == dto.totalPage
            ) {
                null
            } else {
                currentPage + 1
            }

            // prevKey is always null because pages are never loaded backward.
            LoadResult.Page(
                data = products,
                prevKey = null,
                nextKey = nextPage
            )
        } catch (ex: Exception) {
            Logger.error(ex, "🛑 Failed to fetch a page of product listing items!")
            // Every exception becomes LoadResult.Error, which Paging reports to the UI.
            LoadResult.Error(ex)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ProductListingItem>): Int? {
        // The scroll position is ignored, so every refresh reloads from page 1.
        return 1
    }
}
