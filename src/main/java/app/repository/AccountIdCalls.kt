package app.repository

import account.data.AccountDao
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.database.model.AccountEntity
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import kotlinx.coroutines.flow.Flow

/** The accounts' table and the device tokens called with a channel's id type, as the account settings call them. */
internal suspend fun AccountDao.updatePushNotificationSetting(channelId: ChannelId, value: PushNotificationSetting) =
    updatePushNotificationSetting(channelId.value, value)

internal fun AccountDao.observeAccount(channelId: ChannelId): Flow<AccountEntity?> = observeAccount(channelId.value)

internal suspend fun DeviceTokenRepository.updateDeviceToken(channelId: ChannelId, token: String, action: DeviceTokenAction): Result<Unit> =
    updateDeviceToken(channelId.value, token, action)

/** An error's cause under the name the account settings read it by. */
internal val Result.Error<*>.exception: Throwable get() = throwable
