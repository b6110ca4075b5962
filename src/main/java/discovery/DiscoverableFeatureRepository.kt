package discovery

import app.di8.Result2
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature

interface DiscoverableFeatureRepository {

    /**
     * Decision depends on both the feature key and the display context.
     */
    suspend fun shouldDisplay(featureKey: String, displayContext: DiscoverableFeature.DisplayContext): Boolean

    suspend fun getFeature(featureKey: String): Result2<DiscoverableFeature?>
}
