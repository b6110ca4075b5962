/*
 * Serves discoverable-feature records from a local store and refreshes them from Firebase Remote
 * Config when they are stale. It also records when a feature was dismissed. getDiscoverableFeature
 * drives the flow: it reads the stored row, checks whether it is stale, calls
 * fetchRemoteConfigModel, saves the parsed list back to dataStore and maps the row to the domain
 * type. getFeature and shouldDisplay both go through that call, so either can trigger a fetch.
 * Fetch and parse failures are logged and become a null model rather than an exception.
 */
package welnelin.data

import app.di8.Result
import app.di8.dataOrNull
import app.resource.map
import app.resource.oneShotNetworkBoundResource
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.linecorp.renvizo.welnelin.data.remote.model.WelneLinApiModel
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import datetime.DateTime
import discovery.DiscoverableFeatureRepository
import velsavex.WelneLinStore
import velsavex.toDiscoverableFeature
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.Logger
import timeformat.DateFormatting

internal class WelneLinRepositoryImpl(
    private val dataStore: WelneLinStore,
    private val moshi: Moshi
) : DiscoverableFeatureRepository {
    companion object {}

    /**
     * Stamps the dismissal with the current time and returns false instead of throwing when the
     * store write fails.
     */
    override suspend fun markFeatureDismissal(featureKey: String, displayContext: DiscoverableFeature.DisplayContext): Boolean {
        return try {
            dataStore.setDismissalTime(featureKey, displayContext, DateTime.now())
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun getDiscoverableFeature(featureKey: String): Result<DiscoverableFeature?> {
        val resource = oneShotNetworkBoundResource(
            queryFromDb = { dataStore.getDiscoverableFeature(featureKey) },
            networkCall = { fetchRemoteConfigModel() },
            saveCallResult = { welneLin, _ ->
                welneLin?.let {
                    // Upserts the whole fetched list, not just featureKey, so one fetch refreshes
                    // every stored feature; a null model saves nothing.
                    dataStore.upsertDiscoverableFeatureList(it.discoveryFeatures)
                }
            },
            onFailed = {
                Logger.error(it, "Failed to fetch discovery features from Remote Config.")
            },
            shouldFetchNewData = {
                val timeFetched = it?.timeFetched
                if (timeFetched != null) {
                    // A row with no fetch time, or one older than ten minutes, triggers a fetch;
                    // for example, a row fetched 12 minutes ago refetches, while one fetched 5
                    // minutes ago is served from the store.
                    val duration = 10.toDuration(DurationUnit.MINUTES)
                    DateFormatting.isOlderThan(timeFetched, duration)
                } else {
                    true
                }
            }
        )

        // Only the row is converted; the Result wrapper is kept, and a missing row stays null.
        return resource.map { discoverableFeatureDb ->
            discoverableFeatureDb?.toDiscoverableFeature()
        }
    }

    override suspend fun getFeature(featureKey: String): Result<DiscoverableFeature> {
        // A key with no stored feature stays data null; the use case turns that into an error.
        @Suppress("UNCHECKED_CAST")
        return getDiscoverableFeature(featureKey) as Result<DiscoverableFeature>
    }

    /**
     * Returns false when the Result carries no data, which includes a key with no stored feature.
     */
    override suspend fun shouldDisplay(featureKey: String, displayContext: DiscoverableFeature.DisplayContext): Boolean =
        getDiscoverableFeature(featureKey).dataOrNull()?.shouldBeDisplayedInContextOf(displayContext) == true

    /**
     * Only reads the currently active Remote Config value; it does not itself ask the server for
     * newer values.
     */
    private fun fetchRemoteConfigModel(): WelneLinApiModel? {
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val jsonString = firebaseRemoteConfig.getString("feature_discovery")
            Logger.debug("Feature Discovery from remote config: $jsonString")

            return if (jsonString != "") {
                val adapter: JsonAdapter<WelneLinApiModel> = moshi.adapter(
                    WelneLinApiModel::class.java
                )
                // fromJson may return null, and a malformed string throws, which the catch below
                // logs and turns into null.
                adapter.fromJson(jsonString)
            } else {
                val message = "Cannot get discoverable features from remote config."
                Logger.error(IllegalStateException(message), message)
                null
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to parse JSON string")
            return null
        }
    }
}
