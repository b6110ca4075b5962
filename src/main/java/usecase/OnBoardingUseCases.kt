package usecase

import app.di8.Result2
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
    operator fun invoke(): Result2<OnBoardingContentUiModel> =
        runCatching { repository.getOnboardingContent().toUiModel() }
            .fold({ Result2.Success(it) }, { Result2.Error(it) })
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
    suspend operator fun invoke(): Result2<Pair<ABTestingSamplingGroup, Boolean>> {
        val channelId = userRepository.refreshToken ?: return Result2.Error(IllegalStateException("No active channel."))
        val group = when (val sampled = abTestingRepository.getGroupSamplingByFeature(channelId, ABTestingFeature.Onboarding)) {
            is Result2.Success -> sampled.data ?: ABTestingSamplingGroup.A
            is Result2.Error -> return Result2.Error(sampled.throwable)
            Result2.Loading -> return Result2.Loading
        }
        if (group != ABTestingSamplingGroup.B) return Result2.Success(group to repository.isOnboardingOutdated())
        return when (val shown = repository.shouldDisplayOnboardingB(channelId)) {
            is Result2.Success -> Result2.Success(group to shown.data)
            is Result2.Error -> Result2.Error(shown.throwable)
            Result2.Loading -> Result2.Loading
        }
    }
}
