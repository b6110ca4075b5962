/*
 * Updates one channel's push notification setting through the repository, taking the id from the
 * argument or from stored preferences.
 */
package app.domain.account

import app.account.isNotBlank
import app.repository.AccountLocalSettingsRepository
import app.repository.ChannelPreferences
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting

class UpdateAccountPushNotificationSettingUseCase(
    private val accountLocalSettingsRepository: AccountLocalSettingsRepository,
    private val userRepository: ChannelPreferences
) {
  suspend fun updatePushNotificationSetting(
    channelId: ChannelId? = null,
    setting: PushNotificationSetting
  ): Result<Unit> {
    // Callers must pass setting by name when they omit channelId, because channelId comes first
    // and has a default.
    val id = channelId ?: userRepository.getChannelId()

    // A blank id throws IllegalArgumentException before the repository is called.
    require(id.isNotBlank())

    return accountLocalSettingsRepository.updatePushNotificationSetting(id, setting)
  }
}
