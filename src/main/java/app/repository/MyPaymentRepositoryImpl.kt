/*
 * Exposes a Thailand province list and a payout bank list as flows built on NetworkBoundFlow, each
 * backed by a JSON-encoded CacheEntry stored under a per-channel string key in the preferences
 * data store. For each list, the local flow decodes the stored string, a validator judges the
 * cached data, the network action supplies fresh data, and the success handler re-encodes it under
 * the same key. The payout bank path maps cached response data to domain models paired with their
 * timestamp. The province path is wrapped in ResultMappingFlow, which strips the CacheEntry so
 * callers see only the list.
 */
package app.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.common2.isOlderThan
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.data.model.CacheEntry
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.network.model.mypayment.GetPayoutBankResponse
import datetime.DateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import logging.Logger
import quavotia.PayoutBank

class MyPaymentRepositoryImpl(
    private val dataStore: LocalPersistDataStore,
    private val json: Json,
    private val paymentApi: PaymentApi,
) : MyPaymentRepository {

    companion object {
        /**
         * Shared by both validators: a cached timestamp that isOlderThan reports as older than 24
         * hours makes the validator return true.
         */
        private val cacheDuration: Duration = 24.hours
    }

    override fun getThailandProvinceList(channelId: ChannelId): Flow<Result<List<String>>> {
        // The same key value is read by localSourceFlow and written by onNetworkSuccess, so the
        // read and write paths always meet.
        val cacheKey: Preferences.Key<String> = stringPreferencesKey(
            "${channelId}_cache_province_list"
        )
        // One serializer is used for both decoding and encoding, so the stored string round-trips
        // in the same shape.
        val serializer: KSerializer<CacheEntry<List<String>>> =
            kotlinx.serialization.serializer<CacheEntry<List<String>>>()

        return ResultMappingFlow(
            NetworkBoundFlow(
                localSourceFlow = dataStore.getData().map<Preferences, CacheEntry<List<String>>?> { prefs: Preferences ->
                    prefs[cacheKey]?.let { raw ->
                        json.decode(serializer, raw)
                    }
                },
                // No remote province source is wired; an empty entry is returned.
                networkAction = { CacheEntry(listOf<String>()) },
                localDataValidator = ProvinceCacheValidator(),
                onNetworkSuccess = { remoteData: CacheEntry<List<String>> ->
                    dataStore.updateData { prefs: MutablePreferences ->
                        prefs[cacheKey] = json.encode(
                            serializer,
                            remoteData,
                        )
                    }
                },
                onNetworkError = ProvinceListErrorLogger(channelId),
                hasToFetch = { true },
            ),
        )
    }

    override fun getPayoutBankList(channelId: ChannelId): Flow<Result<List<PayoutBank>>> {
        val cacheKey: Preferences.Key<String> = stringPreferencesKey(
            "${channelId}_cache_payout_bank_list"
        )
        val serializer: KSerializer<CacheEntry<List<GetPayoutBankResponse.Data>>> =
            kotlinx.serialization.serializer<CacheEntry<List<GetPayoutBankResponse.Data>>>()
        // Built once per call and reused for every preferences emission of this flow.
        val mapper = PayoutBankListMapper(serializer)

        return NetworkBoundFlow(
            localSourceFlow = dataStore.getData().map<Preferences, Pair<List<PayoutBank>, DateTime>?> { prefs: Preferences ->
                prefs[cacheKey]?.let(mapper)
            },
            networkAction = { paymentApi.getPayoutBank() },
            localDataValidator = PayoutBankCacheValidator(),
            onNetworkSuccess = { remoteData: GetPayoutBankResponse ->
                dataStore.updateData(PayoutBankCacheWriter(cacheKey, serializer, remoteData))
            },
            onNetworkError = PayoutBankListErrorLogger(channelId),
            hasToFetch = { true },
        )
    }

    /**
     * Inner so that it can reach the outer json instance for decoding.
     */
    private inner class PayoutBankListMapper(
        private val serializer: KSerializer<CacheEntry<List<GetPayoutBankResponse.Data>>>,
    ) : (String) -> Pair<List<PayoutBank>, DateTime> {

        override fun invoke(raw: String): Pair<List<PayoutBank>, DateTime> {
            val cacheEntry: CacheEntry<List<GetPayoutBankResponse.Data>> =
                json.decode(serializer, raw)
            val banks: List<PayoutBank> = cacheEntry.data.map { it.toDomainModel() }
            return banks to cacheEntry.timestamp
        }
    }

    private class PayoutBankCacheValidator : (Pair<List<PayoutBank>, DateTime>?) -> Boolean {

        override fun invoke(cache: Pair<List<PayoutBank>, DateTime>?): Boolean {
            // Destructures the pair. For example, a non-empty list stamped 1 hour ago gives false
            // if isOlderThan reports it as within 24 hours, while an empty list gives true
            // whatever its age. A null cache also gives true.
            return cache?.let { (banks, timestamp) ->
                banks.isEmpty() || isOlderThan(timestamp, cacheDuration)
            } ?: true
        }
    }

    private inner class PayoutBankCacheWriter(
        private val cacheKey: Preferences.Key<String>,
        private val serializer: KSerializer<CacheEntry<List<GetPayoutBankResponse.Data>>>,
        private val response: GetPayoutBankResponse,
    ) : (MutablePreferences) -> Unit {

        override fun invoke(prefs: MutablePreferences) {
            // Wraps response.data in a new CacheEntry, the same shape PayoutBankListMapper
            // decodes, and replaces any previous value under this key.
            prefs[cacheKey] = json.encode(
                serializer,
                CacheEntry(response.data),
            )
        }
    }

    private class PayoutBankListErrorLogger(
        private val channelId: ChannelId,
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            Logger.error(
                error,
                "⚠️ Failed to fetch Payout Bank List for channelId=\"$channelId\""
            )
        }
    }

    private class ProvinceCacheValidator : (CacheEntry<List<String>>?) -> Boolean {

        override fun invoke(cache: CacheEntry<List<String>>?): Boolean {
            // Both a null cache and a null data list fall through to true. Otherwise the result is
            // true for an empty list or for a timestamp older than cacheDuration.
            return cache?.data?.let { data: List<String> ->
                data.isEmpty() || isOlderThan(cache.timestamp, cacheDuration)
            } ?: true
        }
    }

    private class ResultMappingFlow(
        private val upstream: Flow<Result<CacheEntry<List<String>>>>,
    ) : Flow<Result<List<String>>> {

        override suspend fun collect(collector: FlowCollector<Result<List<String>>>) {
            // Each collect call gets a fresh collector that wraps the caller's, so separate
            // collections share no state.
            upstream.collect(ResultMappingCollector(collector))
        }
    }

    private class ResultMappingCollector(
        private val downstream: FlowCollector<Result<List<String>>>,
    ) : FlowCollector<Result<CacheEntry<List<String>>>> {
        override suspend fun emit(value: Result<CacheEntry<List<String>>>) {
            // Result.map with CacheDataExtractor converts Result<CacheEntry<List<String>>> into
            // Result<List<String>>.
            return downstream.emit(value = value.map(CacheDataExtractor))
        }
    }

    /**
     * Stateless, so a single object instance serves every collector.
     */
    private object CacheDataExtractor : (CacheEntry<List<String>>) -> List<String> {

        override fun invoke(entry: CacheEntry<List<String>>): List<String> {
            return entry.data
        }
    }

    private class ProvinceListErrorLogger(
        private val channelId: ChannelId,
    ) : (Throwable) -> Unit {

        override fun invoke(error: Throwable) {
            Logger.error(
                error,
                "⚠️ Failed to fetch Thailand Province List for channelId=\"$channelId\""
            )
        }
    }

    private object PayoutBankParseError : (SerializationException) -> String {

        override fun invoke(cause: SerializationException): String {
            return "⚠️ Failed to parse cached Payout Bank List from local data store."
        }
    }
}
