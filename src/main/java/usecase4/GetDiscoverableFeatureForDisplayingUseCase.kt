/*
 * Chooses which discoverable feature to show in a given display context from a list of candidate
 * names. Each name is looked up concurrently. The results are ordered by descending niceValue. The
 * first one whose data passes shouldBeDisplayedInContextOf for the context is returned; if none
 * passes, an Error wrapping NoSuchElementException is returned.
 */
package usecase4

import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import java.util.NoSuchElementException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.Logger
import app.di8.Result
import result.dataOrNull

class GetDiscoverableFeatureForDisplayingUseCase(
    private val useCase: GetDiscoverableFeatureUseCase
) {

    suspend fun findFeatureForDisplay(
        featureNames: List<String>,
        context: DiscoverableFeature.DisplayContext
    ): Result<DiscoverableFeature> {
        // fetch all features concurrently, each waiting for its first non-loading result
        val featureResults = withContext(GlobalScope.coroutineContext) {
            // Skipping Loading makes first() wait for the looked-up value or Error. awaitAll keeps
            // the results in featureNames order and rethrows if any lookup fails.
            featureNames.map { name ->
                async { useCase.observeFeature(name).filter { it !is Result.Loading }.first() }
            }.awaitAll()
        }

        // sort in according to the sorting policy (niceValue)
        val resultToBeDisplayed: Result<DiscoverableFeature>? = featureResults
            .sortedWith(FeatureDisplayOrderComparator())
            .firstOrNull { it.dataOrNull?.shouldBeDisplayedInContextOf(context) == true }
        val featureToBeDisplayed = resultToBeDisplayed?.dataOrNull
        Logger.log("Feature Discovery to be displayed is " + (featureToBeDisplayed?.name?.let { "\"$it\"" } ?: "NONE"))
        return resultToBeDisplayed ?: Result.Error(NoSuchElementException("No feature"))
    }

    /** findFeatureForDisplay under the name the feature-discovery sheet calls. */
    suspend fun execute(featureNames: List<String>, context: DiscoverableFeature.DisplayContext) =
        findFeatureForDisplay(featureNames, context)

    private class FeatureDisplayOrderComparator : Comparator<Result<DiscoverableFeature>> {
        override fun compare(
            o1: Result<DiscoverableFeature>,
            o2: Result<DiscoverableFeature>
        ): Int {
            // The arguments are swapped so a larger niceValue sorts first and null data or a null
            // niceValue sorts last, so values 3, 7 and null come out as 7, 3 and null. Equal
            // values keep their input order.
            return compareValues(o2.dataOrNull?.niceValue, o1.dataOrNull?.niceValue)
        }
    }
}
