/*
 * Background work that applies a push-notification setting for one channel through the account use
 * case. The channel id and the setting name come from the work's input data. A missing channel id,
 * or an action that is missing or that fromString does not turn into a setting, fails the work at
 * once. Server errors are retried while the attempt count is below MAX_ATTEMPTS, and any other
 * error fails the work.
 */
package com.linecorp.renvizo.pushnotification.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.domain.account.UpdateAccountPushNotificationSettingUseCase
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class DeviceTokenCoroutineWorker(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    private val deviceTokenRepository: UpdateAccountPushNotificationSettingUseCase by inject()

    /**
     * The whole body runs on Dispatchers.IO, and the value of the when expression becomes the work
     * result.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        val channelId = inputData.getString(CHANNEL_ID) ?: return@withContext ListenableWorker.Result.failure()
        val pnAction = inputData.getString(ACTION)
                ?.let { PushNotificationSetting.fromString(it) }
                ?: return@withContext ListenableWorker.Result.failure()

        Timber.d("Performing $pnAction on channel $channelId...")

        when (
            val result = deviceTokenRepository.updatePushNotificationSetting(
                channelId = ChannelId(channelId),
                setting = pnAction
            )
        ) {
            is Result.Success -> {
                ListenableWorker.Result.success()
            }
            is Result.Error -> {
                Timber.e(result.throwable, "Failed to perform $pnAction work for channel $channelId.")

                // runAttemptCount starts at 0, so attempts 0, 1 and 2 may retry on a
                // ServerErrorException, allowing up to four runs before failure.
                if (result.throwable is ServerErrorException && runAttemptCount < MAX_ATTEMPTS) {
                    ListenableWorker.Result.retry()
                } else {
                    ListenableWorker.Result.failure()
                }
            }
            else -> {
                ListenableWorker.Result.success()
            }
        }
    }

    companion object {
        /**
         * Input-data keys that callers must use when they enqueue this worker.
         */
        const val CHANNEL_ID = "CHANNEL_ID"
        const val ACTION = "ACTION"

        private const val MAX_ATTEMPTS = 3
    }
}
