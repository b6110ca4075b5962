package app.repository

import account.data.ProductRepository as ProductDao
import android.content.Context
import android.net.Uri
import app.network.result.NetworkResult
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.product.ProductCreateUpdateResponse
import product.listing2.ListingType
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption

/** The product repository's helpers and product DAO calls, in the forms that ProductRepositoryImpl calls them in. */
internal fun ByteArray.createRequestBody(offset: Int = 0, byteCount: Int = size, onProgressBytes: (progress: Float) -> Unit) =
    createRequestBody(this, null, offset, byteCount, onProgressBytes)

internal fun getDisplayName(uri: Uri, context: Context) = uri.getDisplayName(context)

internal fun toResult(response: NetworkResult<ProductCreateUpdateResponse, ErrorResponse>, product: Product) = response.toResult(product)

internal fun ProductDao.getProductListings(channelId: ChannelId, listingType: ListingType) = getProductListings(channelId.value, listingType)
internal suspend fun ProductDao.toggleVisibility(productId: Long) = toggleVisibility(listOf(productId))
internal suspend fun ProductDao.updateVisibility(productId: Long, visible: Boolean) = updateVisibility(listOf(productId), visible)
internal suspend fun ProductDao.updateGiftOption(productId: Long, giftOption: GiftOption) = updateGiftOption(listOf(productId), giftOption)
internal suspend fun ProductDao.updatePreorderOption(productId: Long, option: PreorderOption) = updatePreorderOption(listOf(productId), option)
