package velsavex

import com.linecorp.renvizo.welnelin.data.local.model.DiscoverableFeatureLocalStoreModel
import com.linecorp.renvizo.welnelin.data.remote.model.DiscoverableFeatureApiModel
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature

import org.threeten.bp.Instant

/**
 * Entries are keyed by feature name; lookup, upsert and dismissal all match on it, and each
 * dismissal timestamp is nullable, meaning not dismissed.
 */
interface WelneLinStore {

    /**
     * Clear all the feature discovery related data.
     */
    suspend fun clear()

    /**
     * Retrieve a discoverable feature for a feature name.
     */
    suspend fun getDiscoverableFeature(featureName: String): DiscoverableFeatureLocalStoreModel?

    /**
     * Save a list of features discovery to storage.
     */
    suspend fun upsertDiscoverableFeatureList(discoverableFeatureList: List<DiscoverableFeatureApiModel>)

    /**
     * Record when a feature was dismissed, adding the feature if it is not stored yet.
     */
    suspend fun setDismissalTime(
        featureName: String,
        displayContext: DiscoverableFeature.DisplayContext,
        timestamp: Instant?,
    )
}
