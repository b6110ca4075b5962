/*
 * Supplies a Pager of products for a channel, and builds a fresh paging source, with the given
 * query, sort field and sort order, each time the pager asks for one.
 */
package app.product.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import myshop.product.paging.ProductPagingSource
import productpreference.ProductPreference
import myshop.product.remote.ProductService
import listing.model.ProductField
import listing.model.SortOrder
import shopproduct.ProductPagingFactory

class ProductRepository(
    private val productService: ProductService,
    private val productPreference: ProductPreference,
) : ProductPagingFactory {
    /**
     * A null page size falls back to 25 for both the first load and later pages, so the first load
     * is one page rather than Paging's default of three pages.
     */
    override fun createPagingSource(
        channelId: String,
        pageSize: Int?,
        query: String?,
        sortBy: ProductField?,
        sortOrder: SortOrder?,
    ): Pager<Int, Product> = Pager(
        config = PagingConfig(pageSize = pageSize ?: 25, initialLoadSize = pageSize ?: 25),
        pagingSourceFactory = {
            ProductPagingSource(channelId, query, sortBy, sortOrder, productService, productPreference)
        },
    )

    companion object
}
