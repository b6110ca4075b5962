package usecase4

import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import discovery.DiscoverableFeatureRepository

/**
 * Every time when the caller wants to show a Discoverable Feature,
 * this use case is designed to help determine if it is valid to do so.
 */
class ShouldDisplayFeatureUseCase(private val repository: DiscoverableFeatureRepository) {

    suspend fun shouldDisplay(
        featureName: String,
        displayContext: DiscoverableFeature.DisplayContext
    ): Boolean {
        // The decision rests wholly with the repository.
        return repository.shouldDisplay(featureName, displayContext)
    }

}
