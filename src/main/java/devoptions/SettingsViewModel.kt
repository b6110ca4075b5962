package devoptions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.settings.AppSettings
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.SettingsDataSource

/**
 * The settings screens' state: the app's local settings as they are stored, and their switches.
 */
class SettingsViewModel(
    application: Application,
    private val settingsDataSource: SettingsDataSource,
) : AndroidViewModel(application) {

    val settings: Flow<Result<AppSettings>> = settingsDataSource.settingsFlow.map { Result.Success(it) }

    /** The settings screen's switch: whether third parties may track the seller. */
    fun updateSettingEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsDataSource.updateAllowThirdPartyTracking(enabled) }
    }

    fun updateExperimentalQuickReplyInNotification(enabled: Boolean) {
        viewModelScope.launch { settingsDataSource.updateExperimentalQuickReplyOnNotification(enabled) }
    }
}
