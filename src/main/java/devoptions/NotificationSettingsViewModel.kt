/*
 * Loads the account's local settings for display and saves changes to the push-notification
 * setting, reporting progress and outcome through flows. Updates run in viewModelScope, so they
 * are cancelled when the view model is cleared.
 */
package devoptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountLocalSettings
import app.domain.account.GetAccountLocalSettingsUseCase
import app.domain.account.UpdateAccountPushNotificationSettingUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    getAccountLocalSettingsUseCase: GetAccountLocalSettingsUseCase,
    updateAccountPushNotificationSettingUseCase: UpdateAccountPushNotificationSettingUseCase,
) : ViewModel() {

    private val updateUseCase = updateAccountPushNotificationSettingUseCase
    /**
     * Cold flow: each new collector starts a fresh load, seeing Loading first and then whatever
     * the use case emits.
     */
    val notificationSetting: Flow<Result<AccountLocalSettings>> = flow {
        emit(Result.Loading)
        emitAll(getAccountLocalSettingsUseCase.loadLocalSettings())
    }

    /**
     * Null means no update has been requested yet.
     */
    private val mutableState: MutableStateFlow<Result<Unit>?> = MutableStateFlow(null)
    val updateState: StateFlow<Result<Unit>?> = mutableState.asStateFlow()

    fun updateNotificationSetting(setting: PushNotificationSetting) {
        viewModelScope.launch {
            // A StateFlow keeps only its latest value, so a slow collector may miss Loading if the
            // result arrives quickly.
            mutableState.emit(Result.Loading)
            mutableState.emit(updateUseCase.updatePushNotificationSetting(setting = setting))
        }
    }
}
