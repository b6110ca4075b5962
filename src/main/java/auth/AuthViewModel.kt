/*
 * Works out and publishes the user's sign-in stage and active account. When the model is created,
 * a coroutine checks the stored session: not logged in gives UNAUTHENTICATED, logged in with no
 * stored value gives AUTHENTICATED_NOT_SELECT_ACCOUNT, and otherwise AUTHENTICATED with that value
 * as the channel id, followed by a feature-toggle update and an account load. authenticate runs
 * the SDK login and moves the state on, or publishes an Error result. selectChannel and
 * updateActiveAccount store the picked channel, load its account and point feature toggles at it.
 */
package auth

import app.analytics.AppsFlyerHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth3.AuthService
import com.linecorp.renvizo.auth.data.remote.request.SDKLoginRequest
import com.linecorp.renvizo.core.model.account.Account
import com.linecorp.renvizo.core.model.account.ChannelId
import app.di8.Result
import consent.usecase.NotifyAdminAcceptsConsentUseCase
import consent.usecase.StartAppsFlyerTrackingUseCase
import kotlinx.coroutines.launch
import app.log.crashlytics.CrashlyticsLogger
import logging.Logger
import app.repository.AccountRepository
import app.repository.ChannelPreferences
import toggle.unleash.FeatureToggleSource
import auth.usecase.GetAccessTokenUseCase
import auth.usecase.SDKLoginUseCase

class AuthViewModel(
    private val userRepository: ChannelPreferences,
    private val authRepository: AuthService,
    private val accountRepository: AccountRepository,
    private val sdkLoginUseCase: SDKLoginUseCase,
    private val refreshTokenUseCase: GetAccessTokenUseCase,
    private val notifyAdminAcceptsConsentUseCase: NotifyAdminAcceptsConsentUseCase,
    private val startAppsFlyerTrackingUseCase: StartAppsFlyerTrackingUseCase,
    private val featureToggleDataSource: FeatureToggleSource
) : ViewModel() {

    /**
     * Starts as a Success holding UNKNOWN with an empty channel id, so observers get a value
     * before the init coroutine has checked the session.
     */
    private val _authStates = MutableLiveData<Result<AuthenticationResult>>(
        Result.Success(
            AuthenticationResult(
                state = AuthState.UNKNOWN,
                channelId = ""
            )
        )
    )
    val authState: LiveData<Result<AuthenticationResult>> = _authStates

    private val _account = MutableLiveData<Account>()
    val account: LiveData<Account> = _account

    private val _accessToken = MutableLiveData<Result<String>>()
    private val accessToken: LiveData<Result<String>> = _accessToken

    init {
        // Each branch publishes exactly one state and returns, so observers see UNKNOWN followed
        // by a single resolved stage.
        viewModelScope.launch {
            val isLoggedIn = authRepository.isLoggedIn()

            // User has not logged in LINE
            if (isLoggedIn.not()) {
                _authStates.value = Result.Success(
                    AuthenticationResult(
                        state = AuthState.UNAUTHENTICATED,
                        channelId = ""
                    )
                )
                return@launch
            }

            // Runs only for logged-in users and comes before the account check, so tracking starts
            // in both logged-in branches.
            if (AppsFlyerHelper.isTracking()) {
                Logger.info("AppsFlyer tracking is set as 'enabled' in SharedPref!")
                startAppsFlyerTrackingUseCase.startAppsFlyerTracking()
            }

            // User has logged in but has not selected an account
            val userId = userRepository.getRefreshToken()
            // Both null and an empty string count as no account selected.
            if (userId.isNullOrEmpty()) {
                _authStates.value = Result.Success(
                    AuthenticationResult(
                        state = AuthState.AUTHENTICATED_NOT_SELECT_ACCOUNT,
                        channelId = ""
                    )
                )
                return@launch
            }

            // User has logged in and selected an account
            _authStates.value = Result.Success(
                AuthenticationResult(
                    state = AuthState.AUTHENTICATED,
                    channelId = userId
                )
            )

            // Runs only after AUTHENTICATED is published, so observers of account may receive the
            // loaded account later than the state change.
            featureToggleDataSource.updateChannelId(userId)
            val account = accountRepository.getAccount(ChannelId(userId))
            _account.value = account
        }
    }

    /**
     * Returns the launched Job, and the result arrives through authState rather than the return
     * value.
     */
    fun authenticate(lineAccessToken: String) = viewModelScope.launch {
        val request = SDKLoginRequest(lineAccessToken)
        when (val result = sdkLoginUseCase.execute(request)) {
            is Result.Success -> {
                // The consent notification is sent before any session data is stored.
                notifyAdminAcceptsConsentUseCase.notifyAdminAcceptsConsent()

                authRepository.saveUserId(result.data.accessToken)
                authRepository.refreshSession()
                userRepository.setRefreshToken("Asia/Bangkok")
                // The state is published only after the save and refresh calls return, so
                // observers react to a stored session; account selection is still pending.
                _authStates.value = Result.Success(
                    AuthenticationResult(
                        state = AuthState.AUTHENTICATED_NOT_SELECT_ACCOUNT,
                        channelId = ""
                    )
                )
            }

            is Result.Error -> {
                // Replaces the state with an Error result, so observers must handle both Success
                // and Error.
                _authStates.value = Result.Error(result.throwable)
                CrashlyticsLogger.log(TAG, "Failed to sign in: ", result.throwable)
            }

            else -> {}
        }
    }

    /**
     * Builds a new LiveData on each call, and it runs the use case once when observed;
     * _accessToken is never touched.
     */
    fun refreshToken(): LiveData<Result<String>> = liveData {
        emit(refreshTokenUseCase.execute(Unit))
    }

    /**
     * Any exception is caught and only logged, so a failed fetch leaves the previous account value
     * in place.
     */
    fun updateActiveAccount(channelId: ChannelId) = viewModelScope.launch {
        try {
            // The channel is stored before the fetch, so it stays stored even if getAccount
            // throws.
            userRepository.setAccessToken(channelId.value)
            val account = accountRepository.getAccount(channelId)
            _account.postValue(account)
            // Feature toggles switch channel only after the account has been fetched.
            featureToggleDataSource.updateChannelId(channelId.value)
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
    }

    /** The account list's pick: the channel becomes the active account. */
    fun selectChannel(channelId: String) = updateActiveAccount(ChannelId(channelId))

    companion object {
        // Tag used when logging sign-in failures to Crashlytics.
        private const val TAG = "AuthViewModel"
    }
}
