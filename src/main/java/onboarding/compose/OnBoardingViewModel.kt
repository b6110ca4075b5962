/*
 * Exposes onboarding state to the UI through LiveData: the A/B testing group for which onboarding
 * should be shown, or null when it stays hidden, and the loaded content. The check runs its use
 * case on viewModelScope, and completing onboarding stores the version before rerunning that
 * check.
 */
package onboarding.compose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.di8.Result
import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup
import com.linecorp.renvizo.onboarding.presentation.model.OnBoardingContentUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import usecase.CheckOnBoardingMustBeShownUseCase
import usecase.GetOnBoardingContentUseCase
import usecase.SetOnBoardingVersionUseCase

class OnBoardingViewModel(
    private val getOnBoardingContentUseCase: GetOnBoardingContentUseCase,
    private val setOnBoardingVersionUseCase: SetOnBoardingVersionUseCase,
    private val checkOnBoardingMustBeShownUseCase: CheckOnBoardingMustBeShownUseCase
) : ViewModel() {

    private val content =
        MutableLiveData<Result<OnBoardingContentUiModel>>()
    val getContent: LiveData<Result<OnBoardingContentUiModel>> = content

    private val _abTestingGroup = MutableStateFlow<ABTestingSamplingGroup?>(null)
    val abTestingGroup = _abTestingGroup.asLiveData(viewModelScope.coroutineContext)

    fun checkOnBoardingMustBeShown() = viewModelScope.launch {
        Logger.info("Checking for Onboarding!")
        // Resetting first keeps onboarding hidden while the check is pending, until a success
        // result says otherwise.
        _abTestingGroup.value = null
        when (val result = checkOnBoardingMustBeShownUseCase()) {
            is Result.Success -> {
                // The data is destructured as (group, mustBeShown), and the group is published
                // only when mustBeShown is true.
                result.data.let { (group, mustBeShown) ->

                    if (mustBeShown) {
                        _abTestingGroup.value = group
                    } else {
                        _abTestingGroup.value = null
                    }
                }

            }
            else -> {
                // Any non-success result hides onboarding
                _abTestingGroup.value = null
            }
        }
    }

    fun loadContent() {
        // This runs synchronously, and setting LiveData.value must happen on the main thread.
        content.value = getOnBoardingContentUseCase()
    }

    fun completeOnboarding(version: String) {
        setOnBoardingVersionUseCase(version)
        // Running the check after the version is stored lets abTestingGroup be recomputed from the
        // updated state.
        checkOnBoardingMustBeShown()
    }

    companion object

}
