/*
 * Records a selected page number in one of two places, chosen by the persistent flag: the product
 * cache DataStore or an in-memory state flow.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.MutableStateFlow

class PagerPageLoader(
    private val persistent: Boolean,
    private val repository: ProductRepositoryImpl,
    private val pageState: MutableStateFlow<Int>,
    private val pageKey: Preferences.Key<Int>,
) : suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        if (persistent) {
            // The edit call suspends until the write completes.
            getProductCacheDataStore(repository.context).edit { prefs ->
                prefs[pageKey] = page
            }
        } else {
            // Only the state flow changes here, and the DataStore entry keeps its old value.
            pageState.value = page
        }
    }
}
