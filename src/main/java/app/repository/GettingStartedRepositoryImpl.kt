/*
 * Serves a shop channel's getting-started (onboarding) data and decides whether the welcome and
 * seller verification screens should appear, all backed by one preferences DataStore.
 * Getting-started info is read from cached JSON, refetched from the service and written back as
 * JSON through networkBoundResource. getOnboardingInfo joins that result with the first non-null
 * shop info and the current payment form. The screen flags are per-channel values in the same
 * store: a timestamp for verification and a boolean for welcome. purgeCachedData removes keys by a
 * channel-specific name prefix.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.data.deserializeFromCache
import app.logging.Logger
import gq.ShopOnboardingInfo
import app.ratelimit.networkBoundResource
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.network.model.gettingstarted.ShopGettingStartedInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import shop.api.ShopGettingStartedService

class GettingStartedRepositoryImpl(
    private val context: Context,
    private val json: Json,
    private val service: ShopGettingStartedService,
    private val shopRepository: ShopRepository,
    private val myPaymentRepository: MyPaymentRepository
) : CacheRepository {
    /**
     * Every call asks for a network fetch, since shouldFetch returns true. A failed fetch is
     * logged and leaves the cached entry unchanged.
     */
    private fun getShopGettingStarted(channelId: String): Flow<Result<ShopGettingStartedInfoResponse>> {
        val cacheKey = GettingStartedCacheKeys.gettingStartedInfoKey(channelId)
        return networkBoundResource(
            query = {
                getGettingStartedCacheStore(context).deserializeFromCache(
                    cacheKey,
                    { "⚠️ Failed to parse cached Getting Started info from local data store." }
                ) { json.decodeFromString(ShopGettingStartedInfoResponse.serializer(), it) }
            },
            fetch = {
                service.getGettingStarted(channelId)
            },
            processResponse = { response, _ ->
                getGettingStartedCacheStore(context).edit {
                    // Stores the response as JSON under the channel's key, so the query lambda can
                    // decode it later.
                    it[cacheKey] =
                        json.encodeToString(ShopGettingStartedInfoResponse.serializer(), response)
                }
            },
            onFetchFailed = {
                Logger.error(it, "⚠️ Failed to fetch Getting Started info Data")
            },
            shouldFetch = { true }
        )
    }

    override suspend fun purgeCachedData(channelId: String?) {
        getGettingStartedCacheStore(context).edit { prefs ->
            val prefix = "${channelId ?: ""}_getting-started_"

            // Keys are matched by name prefix. For example, channel "abc" gives the prefix
            // "abc_getting-started_". A null channel gives "_getting-started_", so only keys with
            // an empty channel part match.
            prefs.asMap().keys.filter { it.name.startsWith(prefix) }
                .forEach { key ->
                    prefs.remove(key)
                    Logger.debug("⚠️ GettingStarted cacheDataStore: Removed ${key.name}")
                }
        }
    }

    override fun mustShowSellerVerificationScreen(channelId: String): Flow<Boolean> {
        val key = GettingStartedCacheKeys.sellerVerificationScreenTimeKey(channelId)
        return getGettingStartedCacheStore(context).data.map { preferences ->
            try {
                // If the key is missing, !! throws and the catch branch runs. The deadline is the
                // start of the UTC day after the stored time. For example, 10:00 on day D becomes
                // D+1 10:00, which truncates to D+1 00:00.
                val dateTimeValue = preferences[key]!!
                    .let { Instant.ofEpochMilli(it).plus(1L, ChronoUnit.DAYS).truncatedTo(ChronoUnit.DAYS) }

                Instant.now().isAfter(dateTimeValue)
            } catch (e: Exception) {
                // Missing or unreadable timestamp: store the current time and show the screen
                getGettingStartedCacheStore(context).edit { preferences ->
                    preferences[key] = Instant.now().toEpochMilli()
                }
                // The edit changes the store, so the data flow emits again. On that emission the
                // fresh timestamp gives false until the next UTC midnight.
                true
            }
        }
    }

    override fun getOnboardingInfo(channelId: String): Flow<Result<ShopOnboardingInfo>> {
        // For each cache or network result, this suspends until the shop repository emits a
        // non-null value. It then takes the payment form's first emission.
        return getShopGettingStarted(channelId).map { resultGettingStarted ->
            val shopInfoResource = shopRepository.getShopInfo(channelId)
                .first { it.getOrNull() != null }

            val myPaymentForm = myPaymentRepository.observeForm(channelId)
                .first()
                .getOrNull()

            // If the form is missing or failed to load, payments are treated as inactive.
            val isMyPaymentsFormActive = myPaymentForm?.isActive == true
            resultGettingStarted.map {
                // This cannot be null, because the first call above waited for a non-null value.
                val shopInfo = shopInfoResource.getOrNull()!!
                val tutorials = it.data.tutorials.map { tutorial ->
                    ShopOnboardingInfo.Step(
                        action = tutorial.action,
                        topic = tutorial.topic,
                        description = tutorial.description,
                        name = tutorial.name,
                        done = tutorial.done
                    )
                }
                ShopOnboardingInfo(
                    allSteps = tutorials,
                    shopInfo = shopInfo,
                    isMyPaymentActive = isMyPaymentsFormActive,
                    hasFirstOrder = it.data.hasFirstOrder
                )
            }
        }
    }

    /**
     * Accepts a null channel, and that null goes straight to the key builder.
     */
    override suspend fun markSellerVerificationScreenAppearance(channelId: String?) {
        getGettingStartedCacheStore(context).edit { preferences ->
            preferences[GettingStartedCacheKeys.sellerVerificationScreenTimeKey(channelId)] =
                Instant.now().toEpochMilli()
        }
    }

    override fun mustShowWelcomeScreen(channelId: String): Flow<Boolean> {
        val welcomeScreenShownKey = GettingStartedCacheKeys.welcomeScreenShownKey(channelId)
        return getGettingStartedCacheStore(context).data.map { preferences ->
            try {
                // The screen is shown when the flag is absent. A stored true means it was already
                // shown, so this returns false.
                preferences[welcomeScreenShownKey]
                    ?.not()
                    ?: true
            } catch (e: Exception) {
                // Unreadable flag: mark the screen as shown and still show it this time
                getGettingStartedCacheStore(context).edit {
                    it[welcomeScreenShownKey] = true
                }
                true
            }
        }
    }

    /**
     * Writes the flag that mustShowWelcomeScreen reads. Any collector of that flow then receives
     * false.
     */
    override suspend fun markWelcomeScreenAppearance(channelId: String?) {
        getGettingStartedCacheStore(context).edit { preferences ->
            preferences[GettingStartedCacheKeys.welcomeScreenShownKey(channelId)] = true
        }
    }
}
