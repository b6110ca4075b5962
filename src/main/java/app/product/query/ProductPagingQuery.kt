/*
 * Builds a Pager of products for one channel. It passes the page size, the optional search text
 * and the sort settings straight to the paging factory.
 */
package app.product.query

import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import listing.model.ProductField
import listing.model.SortOrder
import androidx.paging.Pager
import shopproduct.ProductPagingFactory

class ProductPagingQuery(private val productRepository: ProductPagingFactory) {
    /**
     * Each call asks the factory for a new Pager, and nothing is cached here.
     */
    fun pagingFactory(
        channelId: String,
        pageSize: Int,
        searchQuery: String?,
        sortBy: ProductField?,
        sortOrder: SortOrder?,
    ): Pager<Int, Product> =
        productRepository.createPagingSource(
            channelId = channelId,
            pageSize = pageSize,
            query = searchQuery,
            sortBy = sortBy,
            sortOrder = sortOrder,
        )
}
