/*
 * Runs a logout in the background through WorkManager. enqueue packs the push registration token
 * and the logout type's value into input data, requires a connected network and gives the request
 * a unique name. doWork later reads those values back on the IO dispatcher and hands them to
 * LogoutUseCase, which is fetched from Koin lazily on first use. The use case's result decides
 * whether WorkManager marks the job done, retries it after a backoff, or gives up.
 */
package com.linecorp.renvizo.auth.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import auth.usecase.LogoutUseCase
import com.linecorp.renvizo.core.common.result.Result
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools
import timber.log.Timber

class LogoutCoroutineWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    // Resolved from the component's own scope when it has one, otherwise from the root scope
    private val logoutUseCase: LogoutUseCase by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this@LogoutCoroutineWorker
        (if (component is KoinScopeComponent) component.a() else component.getKoin().d().b())
            .c(LogoutUseCase::class, null, null)
    }

    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        // May be null when the key is absent; it is passed to the use case unchanged.
        val registrationToken = inputData.getString("registrationToken")
        // A missing type falls back to MANUAL_LOGOUT's value.
        val logoutType = LogoutUseCase.LogoutType.valueOf(
            inputData.getString("logoutType")
                ?: LogoutUseCase.LogoutType.MANUAL_LOGOUT.value
        )

        when (val result = logoutUseCase.execute(registrationToken, logoutType)) {
            is Result.Success -> ListenableWorker.Result.success()
            is Result.Error -> {
                Timber.e(result.throwable, "Failed to perform logout work")
                // runAttemptCount starts at 0, so runs with counts 0 to 3 retry and the fifth run
                // (count 4) fails, giving at most four retries.
                if (runAttemptCount > 3) ListenableWorker.Result.failure() else ListenableWorker.Result.retry()
            }

            else -> ListenableWorker.Result.success()
        }
    }

    companion object {
        private const val LOGOUT_WORKER_NAME = "LogoutWorker"

        /** Queues the logout with this device's push token, once the network is there (the session dialog and settings). */
        fun enqueue(workManager: WorkManager, registrationToken: String, logoutType: LogoutUseCase.LogoutType) {
            val constraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val param = workDataOf(
                "registrationToken" to registrationToken,
                "logoutType" to logoutType.value
            )
            // Linear backoff spaces retries by 10 s times the attempt count, for example 10 s, 20
            // s, then 30 s.
            val worker = OneTimeWorkRequestBuilder<LogoutCoroutineWorker>()
                .setConstraints(constraint)
                .setInputData(param)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                .build()
            // REPLACE cancels any logout still queued or running under this name, so only the
            // latest request runs.
            workManager.enqueueUniqueWork(LOGOUT_WORKER_NAME, ExistingWorkPolicy.REPLACE, worker)
        }
    }
}
