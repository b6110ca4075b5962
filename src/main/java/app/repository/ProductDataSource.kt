/*
 * Declares the product operations for a channel, with reads exposed as Flows and writes as suspend
 * functions returning the shared Result type. The listing reads return a pair: the first Flow
 * pages the items and the second emits a nullable Int next to them. Bulk edits take a list of
 * product ids and, except for visibility, report a ProductUpdateResult. Most methods take the
 * channel as a plain String, while the listing reads take a ChannelId.
 */
package app.repository

import android.net.Uri
import androidx.paging.PagingData
import app.common2.UploadProgression
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.model.data.product.ProductListingItem
import kotlinx.coroutines.flow.Flow
import product.listing2.ListingFilterParameters
import product.listing2.ListingType
import product.listing2.TimedListingFilterParameters
import product.variant.ProductCategory
import product.variant.ProductPreorderInfo
import product.variant.ProductUpdateResult
import product.variant.PromotionProductListingItem

interface ProductDataSource {
    /**
     * A null channel, the default, is the call without a specific channel, matching the dashboard
     * source's purgeCachedData.
     */
    suspend fun purgeCachedData(channelId: String? = null)

    fun getProductSummary(channelId: String): Flow<Result<ProductCategory>>
    fun getProductList(channelId: String, parameters: TimedListingFilterParameters):
        Pair<Flow<PagingData<PromotionProductListingItem>>, Flow<Int?>>

    fun getProduct(channelId: String, productId: Long): Flow<Result<Product>>

    fun getProductListing(channelId: ChannelId, parameters: ListingFilterParameters, listingType: ListingType):
        Pair<Flow<PagingData<ProductListingItem>>, Flow<Int?>>

    fun getProductListingPages(
        channelId: ChannelId,
        parameters: ListingFilterParameters,
    ): Pair<Flow<PagingData<ProductListingItem>>, Flow<Int?>>

    suspend fun addProduct(channelId: String, product: Product): Result<Boolean>

    /**
     * The function suspends and then returns a Flow, so the caller first awaits the call and then
     * collects UploadProgression values from the returned stream.
     */
    suspend fun uploadProductImage(channelId: String, imageUri: Uri): Flow<UploadProgression>

    suspend fun updateProduct(channelId: String, product: Product): Result<Boolean>

    suspend fun archiveProduct(channelId: String, productId: Long): Result<Boolean>

    suspend fun setProductsVisibility(
        channelId: String,
        visible: Boolean,
        productIds: List<Long>,
    ): Result<Unit>

    suspend fun updatePreorderInfo(
        channelId: String,
        productIds: List<Long>,
        preorderInfo: ProductPreorderInfo,
    ): Result<ProductUpdateResult>

    /**
     * Both giftOption and giftGroupIds are nullable, so either can be left out of a call.
     */
    suspend fun applyGiftOption(
        channelId: String,
        productIds: List<Long>,
        giftOption: GiftOption?,
        giftGroupIds: List<Long>?,
    ): Result<ProductUpdateResult>

    /**
     * Takes one product and no target state, unlike setProductsVisibility, which is given the
     * visibility for many products.
     */
    suspend fun toggleProductVisibility(channelId: String, productId: Long): Result<Unit>

    suspend fun updateGiftGroups(
        channelId: String,
        productIds: List<Long>,
        giftGroupIds: List<Long>,
    ): Result<ProductUpdateResult>
}
