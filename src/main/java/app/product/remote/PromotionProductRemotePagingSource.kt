/*
 * Loads promotion products page by page from the product API for one channel and filter set,
 * reporting each response's total row count through a callback. load turns each response into a
 * page of mapped items with the next page number, or into an error when the first page is empty or
 * the call fails.
 */
package app.product.remote

import android.content.res.Resources
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.product.api.ProductApi
import com.linecorp.renvizo.core.network.model.product.toPromotionProduct
import product.listing2.TimedListingFilterParameters
import product.variant.PromotionProductListingItem
import timber.log.Timber

class PromotionProductRemotePagingSource(
    private val productService: ProductApi,
    private val channelId: String,
    private val parameters: TimedListingFilterParameters,
    private val onTotalRowUpdate: suspend (Int) -> Unit
) : PagingSource<Int, PromotionProductListingItem>() {
    companion object {
        /** The source under the callback name that the product repository gives it. */
        operator fun invoke(
            productService: ProductApi,
            channelId: String,
            parameters: TimedListingFilterParameters,
            onTotalCountFetched: suspend (Int) -> Unit,
        ) = PromotionProductRemotePagingSource(productService, channelId, parameters, onTotalRowUpdate = onTotalCountFetched)
    }


    /**
     * Every refresh restarts from page 1, whatever the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, PromotionProductListingItem>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PromotionProductListingItem> {
        return try {
            // A null key means the first load, so it starts at page 1.
            val page = params.key ?: 1
            val limit = params.loadSize

            // The sorting attribute and order are force-unwrapped, so a null in either throws
            // NullPointerException, which the catch below turns into LoadResult.Error.
            val response = productService.getPromotionProducts(
                channelId = channelId,
                query = parameters.query,
                page = page,
                perPage = limit,
                sortingAttribute = parameters.sortingAttribute!!,
                sortingOrder = parameters.sortingOrder!!,
                giftGroups = parameters.giftGroups,
                giftOptions = parameters.giftOptions?.toTypedArray(),
                statuses = parameters.statuses?.toTypedArray(),
                timeStarted = parameters.timeStarted,
                timeEnded = parameters.timeEnded
            )
            // Runs on every successful response, even an empty first page.
            onTotalRowUpdate(response.totalRow)
            if (response.data.isNotEmpty() || page != 1) {
                val items = response.data.map { it.toPromotionProduct() }

                // No previous key is given, so paging only runs forward; with totalPage 3, page 2
                // gives nextKey 3 and page 3 gives null, as does any empty page.
                LoadResult.Page(
                    data = items,
                    null,
                    nextKey = if (items.isEmpty() || page == response.totalPage) null else page + 1
                )
            } else {
                // An empty first page means no product matches the filters
                LoadResult.Error(Resources.NotFoundException("No product result."))
            }
        } catch (exception: Exception) {
            Timber.e(exception, "🛑 Failed to fetch a page of promotion product listing items!")
            LoadResult.Error(exception)
        }
    }
}
