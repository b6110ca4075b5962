package app.repository

import account.data.ProductRepository as ProductDao
import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.data.deserializeFromCache
import app.network.result.NetworkResult
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.data.product.Product
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.product.ProductCreateUpdateResponse
import product.listing2.ListingType
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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

/** The shop's information, under the name that the product repository takes it by. */
typealias ShopRepository = ShopInfoDataSource

/**
 * The cached value under key, read with transform and handed on through valueTransform; null when
 * the key is absent or its value can't be read. Here, beside its caller, and not in app.data: it would
 * make app.data's positional calls (key, error message, reader) ambiguous.
 */
internal inline fun <reified T : Any, R> DataStore<Preferences>.deserializeFromCache(
    key: Preferences.Key<String>,
    crossinline valueTransform: (T) -> R,
    crossinline transform: suspend (String) -> T,
): Flow<R?> = deserializeFromCache(
    cacheKey = key,
    serializationErrorMessage = { "Failed to read the cached value of $key" },
    deserialize = { transform(it) },
).map { it?.let(valueTransform) }
