package usecase4

import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import discovery.DiscoverableFeatureRepository
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.di8.Result
import result.dataOrNull

/**
 * Returns a Discoverable Feature sought by the feature name through observeFeature.
 *
 * Note that this use case doesn't care about display/hiding rules in the repository.
 * So where the callers must check the returned result from this use case whether it is displayable first.
 */
class GetDiscoverableFeatureUseCase(private val repository: DiscoverableFeatureRepository) {

    /**
     * Emits Loading first, then exactly one non-loading result.
     */
    fun observeFeature(featureName: String): Flow<Result<DiscoverableFeature>> = flow {
        emit(Result.Loading)
        val result = repository.getFeature(featureName)
        // Any result without data, whatever its type, becomes an Error.
        if (result.dataOrNull == null) {
            Logger.log(message = "Cannot found a Discoverable Feature for \"$featureName\"")
            emit(Result.Error(NoSuchElementException("No such feature (name = $featureName) found"), data = null))
        } else {
            Logger.log(message = "Found a Discoverable Feature: ${result.dataOrNull}")
            // Forwarded without checking whether the feature may be displayed.
            emit(result)
        }
    }

}
