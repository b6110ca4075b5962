/*
 * Declares the contract for a channel's locally stored settings: observing them as a flow of
 * results, changing its push notification setting, and registering or unregistering this device
 * for push across every stored channel.
 */
package app.repository

import app.account.AccountLocalSettings
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import kotlinx.coroutines.flow.Flow

public interface AccountLocalSettingsRepository {
    public fun getAccountLocalSettings(channelId: ChannelId): Flow<Result<AccountLocalSettings>>

    public suspend fun updatePushNotificationSetting(
        channelId: ChannelId,
        value: PushNotificationSetting,
    ): Result<Unit>

    public suspend fun registerOrUnregisterPushNotificationForAllChannels(
        action: DeviceTokenAction,
    ): Result<Unit>
}
