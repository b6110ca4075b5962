package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.network.model.mypayment.GetShopCategoryResponse
import kotlinx.serialization.KSerializer

/**
 * Writes the fetched shop category list into the local data store preferences as a
 * serialized cache entry.
 */
internal class ShopCategoryCacheWriter(
    private val key: Preferences.Key<String>,
    private val repository: MyPaymentRepositoryImpl,
    private val cache: KSerializer<CacheEntry<List<GetShopCategoryResponse.Data>>>,
    private val response: GetShopCategoryResponse,
) {
    /**
     * Overwrites any earlier entry under key with JSON built from response.data alone, so other
     * response fields are not stored. Changes apply only to the preferences passed in.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[key] = repository.json.encodeToString(
            cache,
            CacheEntry(response.data),
        )
    }
}
