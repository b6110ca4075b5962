/*
 * Suspending preferences editor that stores the whole shop customer insight response as JSON under
 * a given string key, using the repository's Json instance.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.linecorp.renvizo.core.network.model.dashboard.ShopCustomerInsightResponse

private class SaveShopCustomerInsights(
    private val key: Preferences.Key<String>,
    private val repository: DashboardRepositoryImpl,
    private val response: ShopCustomerInsightResponse
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The envelope is kept, which matches ParseShopCustomerInsights: it decodes this same type
        // and then takes its data section.
        preferences[key] = repository.json.encodeToString(
            serializer = ShopCustomerInsightResponse.serializer(),
            value = response
        )
    }
}
