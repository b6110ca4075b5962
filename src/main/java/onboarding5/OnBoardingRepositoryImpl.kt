/*
 * Answers whether onboarding should be shown, and whether the bundled onboarding content differs
 * from the version last saved. shouldDisplayOnboardingB reads the stored account and may ask the
 * onboarding service whether the shop information tutorials are done. It writes a completed result
 * back to the account. The content methods parse OnboardingContent.json from the assets on each
 * call. They compare its version with the one in the encrypted preference store, which
 * saveOnboardingVersion writes.
 */
package onboarding5

import account.data.AccountRepository
import android.content.Context
import app.common.readAsset
import app.di8.Result
import app.result.map
import app.result.oneShotNetworkBoundResource
import app.di9.EncryptedPreferenceStore
import com.linecorp.renvizo.core.database.model.AccountEntity
import com.linecorp.renvizo.onboarding.data.model.OnBoardingContentDataModel
import com.linecorp.renvizo.onboarding.data.model.toDomainModel
import com.linecorp.renvizo.onboarding.domain.model.OnBoardingContentDomainModel
import datetime.DateTime
import kotlin.time.Duration.Companion.days
import logging.Logger
import remote.OnboardingService
import repository.OnBoardingRepository
import topics.OnboardingTopic
import wg.Gson

internal class OnBoardingRepositoryImpl(
    private val context: Context,
    private val secureKeyValueStore: EncryptedPreferenceStore,
    private val accountDao: AccountRepository,
    private val onboardingService: OnboardingService,
) : OnBoardingRepository {

    override suspend fun shouldDisplayOnboardingB(accountId: String): Result<Boolean> {
        // A missing account raises an error inside fetchFromLocal rather than yielding null.
        return oneShotNetworkBoundResource<AccountEntity, Boolean>(
            fetchFromLocal = {
                accountDao.getAccount(accountId) ?: error("RenviZo Account with $accountId is null.")
            },
            shouldCacheRemoteData = { localData ->
                localData.shouldFetchOnboarding
            },
            fetchFromRemote = {
                onboardingService.getGettingStartedSteps(accountId)
                    .also { Logger.debug("[API] Onboarding Status for B = $it") }
                    .let { (steps) -> steps.tutorials }
                    // 샵 정보입력 (Shop Info)
                    .filter { tutorial ->
                        tutorial.topic == OnboardingTopic.ShopInformation.key
                    }
                    // 샵 정보입력이 완료되었는지 체크
                    .map { tutorial ->
                        tutorial.done
                    }
                    .all { it }
                    .also {
                        // all is true for an empty list, so a response with no shop information
                        // tutorial counts as completed.
                        Logger.debug("Onboarding is Completed: $it")
                    }
            },
            cacheRemoteData = { result, localData ->
                if (result) {
                    // Only a true result is stored, with the fetch time. A false result leaves the
                    // stored account unchanged.
                    accountDao.updateAccount(
                        account = localData.copy(
                            onboardingCompleted = result,
                            onboardingCompletedTimeFetched = DateTime.now()
                        )
                    )
                }
            },
            onDownloadRemoteDataFailed = { throwable ->
                Logger.error(throwable, "Failed to check onboarding status for Group B.")
            },
        ).map { it.shouldDisplayOnboarding }
    }

    override fun isOnboardingOutdated(): Boolean {
        val content = loadContent()
        val version = secureKeyValueStore.getString(KEY_ON_BOARDING_VERSION)
        // Any difference from the saved version marks the content as outdated.
        return content.version != version
    }

    override fun saveOnboardingVersion(version: String) {
        secureKeyValueStore.putString(KEY_ON_BOARDING_VERSION, version)
    }

    override fun getOnboardingContent(): OnBoardingContentDomainModel = loadContent().toDomainModel()

    private fun loadContent(): OnBoardingContentDataModel {
        // The asset is read and parsed anew on every call; nothing is cached between callers.
        val contentDataModel: OnBoardingContentDataModel = Gson().fromJson<OnBoardingContentDataModel>(
            context.readAsset(fileName = "OnboardingContent.json"),
            OnBoardingContentTypeToken().type
        )
        return contentDataModel
    }

    companion object {
        /**
         * Preference key shared by isOnboardingOutdated and saveOnboardingVersion.
         */
        private const val KEY_ON_BOARDING_VERSION = "key_on_boarding_version"

        private val reshowInterval = 14.days
    }
}
