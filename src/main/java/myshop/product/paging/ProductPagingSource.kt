/*
 * Loads one channel's products page by page for Paging, passing the query and sort settings to the
 * product service and mapping each item with toCouponLimitationProduct. Each load also saves the
 * response's total row count in the preference under the channel id. Pages are numbered from 1,
 * and only forward keys are produced.
 */
package myshop.product.paging

import android.content.res.Resources
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import listing.model.ProductField
import listing.model.SortOrder
import myshop.product.remote.ProductService
import preference.ProductPreference

class ProductPagingSource(
    private val channelId: String,
    private val query: String?,
    private val sortBy: ProductField?,
    private val sortOrder: SortOrder?,
    private val productService: ProductService,
    private val productPreference: ProductPreference
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        return try {
            // A null key means the first load, so paging starts at page 1.
            val currentPage = params.key ?: 1

            val response = productService.fetchProducts(
                channelId = channelId,
                page = currentPage,
                pageSize = params.loadSize,
                query = query,
                sortBy = sortBy,
                sortOrder = sortOrder,
            )

            // Save total row count to Preference
            productPreference.saveTotalRow(channelId, response.totalRow)

            // An empty or null first page becomes an error instead of an empty list. Reaching
            // totalPage ends paging with a null next key; for example, page 3 of 3 gives nextKey
            // null, and page 2 of 3 gives 3.
            if (response.data.isNullOrEmpty() && currentPage == 1) LoadResult.Error(
                Resources.NotFoundException("No product result.")
            ) else if (currentPage == response.totalPage) LoadResult.Page(
                data = response.data.map { it.toCouponLimitationProduct() },
                prevKey = null,
                nextKey = null
            ) else LoadResult.Page(
                data = response.data.map { it.toCouponLimitationProduct() },
                prevKey = null,
                nextKey = currentPage + 1
            )
        } catch (e: Exception) {
            // Any exception from the service or the preference save becomes an Error result.
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh restarts from page 1 and ignores the anchor position in state.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return 1
    }
}
