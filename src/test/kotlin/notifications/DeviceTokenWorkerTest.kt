/*
 * Runs DeviceTokenCoroutineWorker directly, without WorkManager scheduling it. WorkerParameters
 * are built by hand and KoinWorkerFactory is asked for the worker, while Koin holds the
 * notification module, the test session and a recording fake of AccountLocalSettingsRepository.
 * The tests check three things: valid input reaches the repository as a channel and a setting;
 * unusable input fails without any update; a server error is retried only below an attempt limit.
 * They also check that a class Koin does not bind gives null. Koin is stopped after each test, so
 * every test loads its modules afresh.
 */
package notifications

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.account.AccountLocalSettings
import app.notification.di.globalNotificationModule
import app.repository.AccountLocalSettingsRepository
import com.linecorp.renvizo.core.common.network.exceptions.ServerErrorException
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.settings.DeviceTokenAction
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting
import com.linecorp.renvizo.pushnotification.worker.DeviceTokenCoroutineWorker
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import worker.koin.KoinWorkerFactory

@RunWith(RobolectricTestRunner::class)
class DeviceTokenWorkerTest {
    /** The account settings that the worker's use case updates; it answers with [answer]. */
    private val settings = object : AccountLocalSettingsRepository {
        // Each call to updatePushNotificationSetting is recorded in order. JUnit makes a new test
        // instance for each test, so this list starts empty every time.
        val updates = mutableListOf<Pair<ChannelId, PushNotificationSetting>>()
        // Both answering methods return this value, so a test switches between success and failure
        // by reassigning it before calling run.
        var answer: Result<Unit> = Result.Success(Unit)
        override fun getAccountLocalSettings(channelId: ChannelId): Flow<Result<AccountLocalSettings>> = emptyFlow()
        override suspend fun updatePushNotificationSetting(channelId: ChannelId, value: PushNotificationSetting): Result<Unit> {
            updates += channelId to value
            return answer
        }
        // This answers with the same [answer] and records nothing, so it leaves updates unchanged.
        override suspend fun registerOrUnregisterPushNotificationForAllChannels(action: DeviceTokenAction) = answer
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a fresh worker and runs doWork on the test thread under runBlocking. [attempt]
     * becomes the run attempt count that the worker sees, which decides between retry and failure.
     */
    private fun run(vararg input: Pair<String, String>, attempt: Int = 0): ListenableWorker.Result {
        val worker = create(DeviceTokenCoroutineWorker::class.java.name, *input, attempt = attempt) as DeviceTokenCoroutineWorker
        return runBlocking { worker.doWork() }
    }

    private fun create(workerClassName: String, vararg input: Pair<String, String>, attempt: Int = 0): ListenableWorker? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The modules are loaded on every create. The fake is bound as a single, so anything
        // resolving AccountLocalSettingsRepository gets [settings].
        loadKoinModules(listOf(globalNotificationModule, TestSession.module, module { single<AccountLocalSettingsRepository> { settings } }))
        // Each task runs at once on the calling thread, so nothing the worker hands to these
        // executors outlives the call.
        val direct = Executor { it.run() }
        val tasks = object : TaskExecutor {
            override fun getMainThreadExecutor() = direct
            override fun getSerialTaskExecutor() = SerialExecutorImpl(direct)
        }
        val data = Data.Builder().apply { input.forEach { (k, v) -> putString(k, v) } }.build()
        // The attempt passed in sits in the run attempt count slot. The progress and foreground
        // updaters throw, so any progress report or foreground request would fail the test loudly.
        val params = WorkerParameters(UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0, direct, tasks, KoinWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() }, ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
        // Returns null when the factory has no binding for the class name, as the last test relies
        // on.
        return KoinWorkerFactory().createWorker(app, workerClassName, params)
    }

    @Test
    fun theWorkerAppliesTheSettingToTheChannel() {
        // This test passes upper-case "DISABLE" and the next one passes lower-case "enable", and
        // both parse, so the action string is matched regardless of case.
        val result = run(DeviceTokenCoroutineWorker.CHANNEL_ID to "c1", DeviceTokenCoroutineWorker.ACTION to "DISABLE")
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf(ChannelId("c1") to PushNotificationSetting.Disable), settings.updates)
    }

    @Test
    fun missingInputFailsAtOnceAndOnlyServerErrorsAreRetried() {
        // With no channel id the run fails outright instead of retrying.
        assertEquals(ListenableWorker.Result.failure(), run(DeviceTokenCoroutineWorker.ACTION to "enable"))
        // An action that names no setting fails too, and neither failure reaches the repository,
        // as the next line checks.
        assertEquals(ListenableWorker.Result.failure(), run(DeviceTokenCoroutineWorker.CHANNEL_ID to "c1", DeviceTokenCoroutineWorker.ACTION to "later"))
        assertEquals(emptyList<Any>(), settings.updates)

        val input = arrayOf(DeviceTokenCoroutineWorker.CHANNEL_ID to "c1", DeviceTokenCoroutineWorker.ACTION to "enable")
        settings.answer = Result.Error(ServerErrorException("register", 503))
        // With the same 503 error, attempt 2 is retried but attempt 3 fails, so retrying stops by
        // the third attempt.
        assertEquals(ListenableWorker.Result.retry(), run(*input, attempt = 2))
        assertEquals(ListenableWorker.Result.failure(), run(*input, attempt = 3))
        // An error that is not a server error fails even on the first attempt.
        settings.answer = Result.Error(IllegalStateException("no token"))
        assertEquals(ListenableWorker.Result.failure(), run(*input))
    }

    @Test
    fun aWorkerThatKoinDoesNotBindIsLeftToWorkManagersDefaultFactory() {
        // A factory that returns null for an unknown class lets WorkManager fall back to its
        // default factory.
        assertNull(create("androidx.work.impl.workers.ConstraintTrackingWorker"))
    }
}
