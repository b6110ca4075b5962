package welnelin

import androidx.lifecycle.ViewModel
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import usecase4.GetDiscoverableFeatureUseCase
import usecase.MarkDiscoverableFeatureDismissalUseCase
import usecase.ResetDiscoverableFeatureDismissalUseCase

/**
 * ViewModel that bridges the view side with the feature discovery use cases.
 *
 * It exposes the discoverable feature as a Flow and records dismissals.
 */
class WelneLinViewModel(
    private val getDiscoverableFeatureUseCase: GetDiscoverableFeatureUseCase,
    private val markDiscoverableFeatureDismissalUseCase: MarkDiscoverableFeatureDismissalUseCase,
    private val resetDiscoverableFeatureDismissalUseCase: ResetDiscoverableFeatureDismissalUseCase
) : ViewModel() {


    fun observeFeature(featureKey: String) =
        getDiscoverableFeatureUseCase.observeFeature(featureKey)

    /** The sheet's names for observeFeature and markFeatureDismissal. */
    fun getFeature(featureKey: String) = observeFeature(featureKey)

    fun markAsSeen(featureKey: String, displayContext: DiscoverableFeature.DisplayContext) =
        markFeatureDismissal(featureKey, displayContext)

    /**
     * Returns before the dismissal is recorded; the write runs in a coroutine on the main
     * dispatcher.
     */
    fun markFeatureDismissal(featureKey: String, displayContext: DiscoverableFeature.DisplayContext) {
        // A fresh MainScope on each call, so the write is not cancelled when this ViewModel is
        // cleared.
        MainScope().launch {
            markDiscoverableFeatureDismissalUseCase.execute(featureKey, displayContext)
        }
    }

}
