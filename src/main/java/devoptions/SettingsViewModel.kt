package devoptions

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.auth3.AuthService
import app.common2.Language
import app.repository.ChannelPreferences
import app.settings.AppSettings
import auth.usecase.LogoutUseCase
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.auth.worker.LogoutCoroutineWorker
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.account.ChannelId
import consent.usecase.StartAppsFlyerTrackingUseCase
import consent.usecase.StopAppsFlyerTrackingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import usecase.GetNetworkStatusUseCase
import usecase2.GetSettingsUseCase
import usecase2.SetMarketingAllowedUseCase
import usecase2.SetUsageAllowedUseCase

/**
 * The settings screens' state, shared by every destination of the settings graph: the stored
 * settings and their switches, the network status, the signed-in channel, the app's language and
 * the logout.
 */
class SettingsViewModel(
    application: Application,
    getSettingsUseCase: GetSettingsUseCase,
    private val setUsageAllowedUseCase: SetUsageAllowedUseCase,
    private val setMarketingAllowedUseCase: SetMarketingAllowedUseCase,
    getNetworkStatusUseCase: GetNetworkStatusUseCase,
    private val channelPreferences: ChannelPreferences,
    private val authService: AuthService,
    private val startAppsFlyerTrackingUseCase: StartAppsFlyerTrackingUseCase,
    private val stopAppsFlyerTrackingUseCase: StopAppsFlyerTrackingUseCase,
    private val workManager: WorkManager,
) : AndroidViewModel(application) {

    val settings: Flow<Result<AppSettings>> = getSettingsUseCase()

    val networkStatus: Flow<NetworkStatus> = getNetworkStatusUseCase()

    private val channel = MutableStateFlow<Result<ChannelId?>>(Result.Loading)
    val channelId: StateFlow<Result<ChannelId?>> = channel.asStateFlow()

    /** No per-app locale set means the system's language. */
    private val language = MutableStateFlow(
        AppCompatDelegate.getApplicationLocales()[0]?.let { Language.fromLocale(it) } ?: Language.SystemDefaults
    )
    val selectedLanguage: StateFlow<Language> = language.asStateFlow()

    private val logouts = MutableSharedFlow<Result<Unit>>(replay = 1)
    val logoutResults: Flow<Result<Unit>> = logouts

    init {
        viewModelScope.launch { channel.value = Result.Success(channelPreferences.getChannelId()) }
    }

    /** The settings screen's switch: whether third parties may track the seller; the tracking SDK follows it. */
    fun updateSettingEnabled(enabled: Boolean) {
        viewModelScope.launch {
            setUsageAllowedUseCase.setAllowed(enabled)
            if (enabled) startAppsFlyerTrackingUseCase.execute() else stopAppsFlyerTrackingUseCase.stopTrackingKeepCuid()
        }
    }

    fun updateExperimentalQuickReplyInNotification(enabled: Boolean) {
        viewModelScope.launch { setMarketingAllowedUseCase.setAllowed(enabled) }
    }

    fun setAppLanguage(newLanguage: Language) {
        language.value = newLanguage
        AppCompatDelegate.setApplicationLocales(
            newLanguage.frameworkCode?.let { LocaleListCompat.forLanguageTags(it) } ?: LocaleListCompat.getEmptyLocaleList()
        )
    }

    /**
     * Ends the session here, then leaves the rest of the logout (the server, the notifications,
     * the stored data) to the logout worker with this device's push token, as the session dialog does.
     */
    fun logout() {
        viewModelScope.launch {
            val result = try {
                val registrationToken = FirebaseMessaging.getInstance().token.await()
                authService.clearSession()
                LogoutCoroutineWorker.enqueue(workManager, registrationToken, LogoutUseCase.LogoutType.MANUAL_LOGOUT)
                Result.Success(Unit)
            } catch (e: Exception) {
                Result.Error(e)
            }
            logouts.emit(result)
            // Signed out: the app starts again in a new task, as after an expired session, and the splash opens the login.
            if (result is Result.Success) {
                getApplication<Application>().startActivity(
                    Intent(getApplication(), MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
