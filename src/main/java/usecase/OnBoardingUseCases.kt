package usecase

import app.di8.Result
import app.repository.ChannelPreferences
import app.repository.refreshToken
import com.linecorp.renvizo.abtesting.domain.model.ABTestingFeature
import com.linecorp.renvizo.abtesting.domain.model.ABTestingSamplingGroup
import com.linecorp.renvizo.onboarding.domain.model.toUiModel
import com.linecorp.renvizo.onboarding.presentation.model.OnBoardingContentUiModel
import repository.ABTestingRepository
import repository.OnBoardingRepository

/** The intro pager's pages, read from the app's own content. */
class GetOnBoardingContentUseCase(private val repository: OnBoardingRepository) {
    operator fun invoke(): Result<OnBoardingContentUiModel> =
        runCatching { repository.getOnboardingContent().toUiModel() }
            .fold({ Result.Success(it) }, { Result.Error(it) })
}

/** Keeps the version of the intro that the seller went through. */
class SetOnBoardingVersionUseCase(private val repository: OnBoardingRepository) {
    operator fun invoke(version: String) = repository.saveOnboardingVersion(version)
}

/**
 * The active channel's sampling group for the intro and whether to show it: group B by the shop's
 * own rule, the others when the intro is newer than the one last completed.
 */
class CheckOnBoardingMustBeShownUseCase(
    private val repository: OnBoardingRepository,
    private val abTestingRepository: ABTestingRepository,
    private val userRepository: ChannelPreferences,
) {
    suspend operator fun invoke(): Result<Pair<ABTestingSamplingGroup, Boolean>> {
        val channelId = userRepository.refreshToken ?: return Result.Error(IllegalStateException("No active channel."))
        val group = when (val sampled = abTestingRepository.getGroupSamplingByFeature(channelId, ABTestingFeature.Onboarding)) {
            is Result.Success -> sampled.data ?: ABTestingSamplingGroup.A
            is Result.Error -> return Result.Error(sampled.throwable)
            Result.Loading -> return Result.Loading
        }
        if (group != ABTestingSamplingGroup.B) return Result.Success(group to repository.isOnboardingOutdated())
        return when (val shown = repository.shouldDisplayOnboardingB(channelId)) {
            is Result.Success -> Result.Success(group to shown.data)
            is Result.Error -> Result.Error(shown.throwable)
            Result.Loading -> Result.Loading
        }
    }
}
