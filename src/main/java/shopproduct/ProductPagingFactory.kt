package shopproduct

import com.linecorp.oaplus.feature.myshop.product.data.remote.model.Product

import listing.model.ProductField
import listing.model.SortOrder

import n5.r0_2

interface ProductPagingFactory {
    /**
     * Returns an Int-keyed pager; pageSize, query, sortBy and sortOrder may be null.
     */
    fun createPagingSource(
        channelId: String,
        pageSize: Int?,
        query: String?,
        sortBy: ProductField?,
        sortOrder: SortOrder?
    ): r0_2<Int, Product>
}
