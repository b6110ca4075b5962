package app.repository

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction
import com.linecorp.renvizo.core.network.model.settings.PushNotificationDeviceTokenRequest
import push.notification.PushNotificationDeviceTokenApi
import timber.log.Timber
import app.account.isNotBlank

class PushNotificationRepositoryImpl(
    private val pushNotificationService: PushNotificationDeviceTokenApi,
) : DeviceTokenRepository {
    /**
     * Sends a device token to the push service for a channel, registering or deregistering it by
     * action, and turns any exception from the call into Result.Error instead of throwing.
     */
    override suspend fun updateDeviceToken(
        channelId: String,
        token: String,
        action: DeviceTokenAction,
    ): Result<Unit> {
        // A failed check throws IllegalArgumentException outside the try, so it escapes rather
        // than becoming Result.Error.
        require(channelId.isNotBlank())

        try {
            // One request object carrying the token serves both service calls.
            val request = PushNotificationDeviceTokenRequest(token)
            // Any other action makes no call, yet still returns Result.Success.
            when (action) {
                DeviceTokenAction.Register -> pushNotificationService.registerDevice(
                    channelId,
                    request
                )

                DeviceTokenAction.Deregister -> pushNotificationService.deregisterDevice(
                    channelId,
                    request
                )

                else -> {}
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to $action device from push notification.")
            return Result.Error(e)
        }
        return Result.Success(Unit)
    }
}
