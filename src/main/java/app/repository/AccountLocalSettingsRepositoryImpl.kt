/*
 * Keeps each channel's stored push notification setting in step with the device token registration
 * on the server. Both write paths first fetch the Firebase messaging token and return an error if
 * that fails. The single-channel path asks the device token repository to apply the setting's
 * action, and writes the setting to the account store only if that call succeeds. The all-channel
 * path runs one child coroutine per stored account and waits for all of them. Reads map the
 * observed stored account to settings.
 */
package app.repository

import account.data.AccountDao
import app.account.AccountLocalSettings
import app.data.awaitFcmToken
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

public class AccountLocalSettingsRepositoryImpl(
    private val accountDao: AccountDao,
    private val pushNotificationRepository: DeviceTokenRepository,
) : AccountLocalSettingsRepository {

    override suspend fun updatePushNotificationSetting(
        channelId: ChannelId,
        value: PushNotificationSetting,
    ): Result<Unit> {
        // A failed token fetch ends the call before anything is changed on the server or in the
        // database.
        val token = try {
            FirebaseMessaging.getInstance().awaitFcmToken()
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to retrieve a Firebase Token")
            return Result.Error(e)
        }
        val result = pushNotificationRepository.updateDeviceToken(
            channelId = channelId,
            token = token,
            action = value.action,
        )
        // Loading is treated as an impossible outcome and throws. An error is logged and returned,
        // and the stored setting is left unchanged.
        when (result) {
            Result.Loading -> throw IllegalStateException()
            is Result.Error -> {
                Timber.e(result.exception, "❌ Failed to ${value.action} the device with a Firebase Token")
                return Result.Error(result.exception)
            }
            is Result.Success -> Unit
        }
        // This write happens only after the server accepted the token change.
        accountDao.updatePushNotificationSetting(
            channelId = channelId,
            value = value,
        )
        return Result.Success(Unit)
    }

    override suspend fun registerOrUnregisterPushNotificationForAllChannels(
        action: DeviceTokenAction,
    ): Result<Unit> {
        val token = try {
            FirebaseMessaging.getInstance().awaitFcmToken()
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to retrieve a Firebase Token")
            return Result.Error(e)
        }
        // withContext on the caller's own context opens a scope whose launched children are
        // awaited by joinAll. If a child throws, its siblings are cancelled and the exception
        // propagates out of this call rather than becoming a Result.Error.
        withContext(coroutineContext) {
            accountDao.getAccounts().map { account ->
                launch {
                    // When registering, accounts whose stored push setting is Disable are skipped.
                    // When unregistering, every account is processed.
                    if (action == DeviceTokenAction.Register &&
                        account.pushNotificationSetting == PushNotificationSetting.Disable
                    ) {
                        return@launch
                    }
                    val result = pushNotificationRepository.updateDeviceToken(
                        channelId = ChannelId(account.channelId),
                        token = token,
                        action = action,
                    )
                    when (result) {
                        Result.Loading -> throw IllegalStateException()
                        is Result.Error -> {
                            // Only a ServerErrorException aborts the whole run. Other errors are
                            // logged and the remaining channels continue.
                            if (result.exception is ServerErrorException) {
                                throw result.exception
                            }
                            Timber.e(
                                result.exception,
                                "❌ Failed to ${action} (channelId=${account.channelId}, token=${token})",
                            )
                        }
                        is Result.Success -> {
                            Timber.d("✅ Successfully ${action} channel (ID = ${account.channelId})")
                        }
                    }
                }
            }.joinAll()
        }
        // Reached only when no child threw, so a success here can still hide per-channel failures
        // that were only logged.
        return Result.Success(Unit)
    }

    /**
     * A null account from the store becomes an IllegalStateException error value in the flow
     * instead of ending the flow.
     */
    override fun getAccountLocalSettings(channelId: ChannelId): Flow<Result<AccountLocalSettings>> {
        return accountDao.observeAccount(channelId)
            .map { account ->
                if (account == null) {
                    Result.Error(IllegalStateException())
                } else {
                    Result.Success(
                        AccountLocalSettings(
                            pushNotification = account.pushNotificationSetting,
                        ),
                    )
                }
            }
    }
}
