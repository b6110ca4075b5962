/*
 * Passes a device-token action to the local settings repository's all-channels
 * register-or-unregister call and returns that call's Result unchanged.
 */
package app.domain.account

import app.repository.AccountLocalSettingsRepository
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction

class ApplyDeviceTokenActionUseCase(
    private val accountLocalSettingsRepository: AccountLocalSettingsRepository
) {
    suspend fun apply(action: DeviceTokenAction): Result<Unit> {
        return accountLocalSettingsRepository.registerOrUnregisterPushNotificationForAllChannels(action)
    }
}
