package discovery

import app.di8.Result
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature

interface DiscoverableFeatureRepository {

    /**
     * Decision depends on both the feature key and the display context.
     */
    suspend fun shouldDisplay(featureKey: String, displayContext: DiscoverableFeature.DisplayContext): Boolean

    suspend fun getFeature(featureKey: String): Result<DiscoverableFeature>

    /** The stored feature of this key (refreshed from the remote config when stale); null data when there is none. */
    suspend fun getDiscoverableFeature(featureKey: String): Result<DiscoverableFeature?>

    /** Records the dismissal's time in this context; false when it could not be stored. */
    suspend fun markFeatureDismissal(featureKey: String, displayContext: DiscoverableFeature.DisplayContext): Boolean
}
