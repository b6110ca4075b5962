package repository

import app.di8.Result
import com.linecorp.renvizo.onboarding.domain.model.OnBoardingContentDomainModel

/** The first-run intro: its content, the version last completed, and group B's own rule. */
interface OnBoardingRepository {
    suspend fun shouldDisplayOnboardingB(accountId: String): Result<Boolean>

    fun isOnboardingOutdated(): Boolean

    fun saveOnboardingVersion(version: String)

    fun getOnboardingContent(): OnBoardingContentDomainModel
}
