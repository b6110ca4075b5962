/*
 * Supplies a new Compose mutable state for the onboarding view, starting at Loading, on each call.
 */
package onboarding4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.linecorp.renvizo.feature.onboarding.model.OnboardingViewState

internal object LoadingStateFactory : () -> MutableState<OnboardingViewState> {
    override fun invoke() = mutableStateOf(OnboardingViewState.Loading)
}
