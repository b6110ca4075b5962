package shopproduct

import com.linecorp.oaplus.feature.myshop.product.data.remote.model.Product

import listing.model.ProductField
import listing.model.SortOrder

import androidx.paging.Pager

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
    ): Pager<Int, Product>
}
