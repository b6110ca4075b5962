/*
 * Holds onboarding wizard state for the UI as three read-only flows, and derives two of them from
 * shop onboarding info. The data bus runs the use case in viewModelScope. Each Success emission
 * picks the step to resume at and the list of finished steps. Loading and other results pass
 * through without touching either flow.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableStateFlowDataBus
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.onboarding.model.OnboardingWizardStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import shop.onboarding.GetShopOnboardingInfoUseCase
import gq.ShopOnboardingInfo

class OnboardingViewModel(
    private val shopOnboardingInfoUseCase: GetShopOnboardingInfoUseCase,
) : ViewModel() {
    /**
     * Starts with every wizard step in declaration order.
     */
    private val _stepsState = MutableStateFlow<List<OnboardingWizardStep>>(OnboardingWizardStep.entries.toList())
    val stepsFlow: StateFlow<List<OnboardingWizardStep>> = _stepsState.asStateFlow()

    private val _sellerVerificationState = MutableStateFlow<OnboardingWizardStep>(OnboardingWizardStep.SellerVerification)
    val sellerVerificationFlow: StateFlow<OnboardingWizardStep> = _sellerVerificationState.asStateFlow()

    private val _completedStepsState = MutableStateFlow<List<OnboardingWizardStep>>(emptyList())
    val completedStepsFlow: StateFlow<List<OnboardingWizardStep>> = _completedStepsState.asStateFlow()

    val shopInfoResult: RefreshableStateFlowDataBus<ShopOnboardingInfo> = RefreshableStateFlowDataBus(
        scope = viewModelScope,
        started = SharingStarted.d(),
        initialValue = Result.Loading,
        block = {
            shopOnboardingInfoUseCase.invoke(null).onEach { result ->
                if (result is Result.Success<ShopOnboardingInfo>) {
                    val stepInfo = result.data.visibleSteps
                    stepInfo.firstOrNull { !it.isDone }?.let {
                        // The first unfinished visible step wins, and an unknown topic falls back
                        // to SellerVerification; if every step is done, the previous value stays.
                        _sellerVerificationState.value = OnboardingWizardStep.stepOf(it.topic) ?: OnboardingWizardStep.SellerVerification
                    }
                    stepInfo.filter { it.isDone }.map {
                        OnboardingWizardStep.stepOf(it.topic)
                    }.let {
                        // Done steps whose topics map to no wizard step are dropped, so three done
                        // steps with one unknown topic give a list of two.
                        _completedStepsState.value = it.filterNotNull()
                    }
                }
            }
        }
    )
}
