package usecase

import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import discovery.DiscoverableFeatureRepository
import usecase4.GetDiscoverableFeatureForDisplayingUseCase

/** The feature to introduce among several, for a display context (the sheet's name for it). */
typealias GetDiscoverableFeatureUseCase = GetDiscoverableFeatureForDisplayingUseCase

/** Records that the seller has seen (dismissed) a feature's introduction in a context. */
class MarkDiscoverableFeatureDismissalUseCase(private val repository: DiscoverableFeatureRepository) {
    suspend fun execute(featureKey: String, displayContext: DiscoverableFeature.DisplayContext) =
        repository.markFeatureDismissal(featureKey, displayContext)
}

/** Lets a feature's introduction show again (nothing calls it yet). */
class ResetDiscoverableFeatureDismissalUseCase(private val repository: DiscoverableFeatureRepository)
