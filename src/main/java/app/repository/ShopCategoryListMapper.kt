/*
 * Decodes a cached shop category entry from its JSON string and converts each response item to a
 * ShopCategory, pairing the list with the entry's cache time.
 */
package app.repository

import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.network.model.mypayment.GetShopCategoryResponse
import kotlinx.serialization.KSerializer
import org.threeten.bp.Instant
import quavotia.ShopCategory

internal class ShopCategoryListMapper(
    private val repository: MyPaymentRepositoryImpl,
    private val cache: KSerializer<CacheEntry<List<GetShopCategoryResponse.Data>>>,
) {

    suspend operator fun invoke(key: String): Pair<List<ShopCategory>, Instant> {
        // Return value from the local cache
        val (list, cacheTime) = repository.json.decodeFromString(cache, key)
        // Item order is kept, and an empty cached list yields an empty list.
        return list.map { it.toDomainModel() } to cacheTime
    }
}
