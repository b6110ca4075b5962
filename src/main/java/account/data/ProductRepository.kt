/*
 * Declares storage for product listing entities: a paged read per channel and listing type,
 * inserts, clears, sync, a full upsert of one product's prices and options, and bulk updates of
 * visibility, gift option and preorder option over lists of product ids. deleteProductsByIds is
 * the only member with a body, and it is built on deleteProduct.
 */
package account.data

import com.linecorp.renvizo.core.database.model.ProductListingItemEntity
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import androidx.paging.PagingSource
import org.joda.money.Money
import product.listing2.ListingType

interface ProductRepository {
    fun getProductListings(channelId: String, listingType: ListingType): PagingSource<Int, ProductListingItemEntity>
    suspend fun insertProducts(items: Array<ProductListingItemEntity>)
    /**
     * Calls deleteProduct once per id in list order, each as its own suspend call, so an empty
     * list does nothing and a throw partway stops the loop after the earlier calls have run;
     * implementers may override it.
     */
    suspend fun deleteProductsByIds(productIds: List<Long>) {
        productIds.forEach { deleteProduct(it) }
    }
    suspend fun clearProducts()
    suspend fun clearChannelProducts(channelId: String)

    suspend fun syncProducts(channelId: String)

    suspend fun upsertProduct(
        productId: Long,
        name: String,
        imageUrl: String,
        minPrice: Money,
        maxPrice: Money,
        minDiscountedPrice: Money,
        maxDiscountedPrice: Money,
        discountedPrice: Money,
        instantDiscount: Money?,
        visibleAtStorefront: Boolean,
        giftOption: GiftOption,
        preorderOption: PreorderOption
    )

    suspend fun deleteProduct(productId: Long)

    suspend fun deleteProducts(channelId: String)

    suspend fun updateVisibility(productIds: List<Long>, visible: Boolean)

    /** Shows the hidden products of the list and hides the shown ones. */
    suspend fun toggleVisibility(productIds: List<Long>)

    suspend fun updateGiftOption(productIds: List<Long>, giftOption: GiftOption)

    suspend fun updatePreorderOption(productIds: List<Long>, preorderOption: PreorderOption)

}
