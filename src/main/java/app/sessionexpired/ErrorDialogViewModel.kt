/*
 * Turns dialog events into one LiveData stream. Every event except SessionExpiredOK is posted at
 * once. SessionExpiredOK first clears the session and asks Firebase Messaging for the push token.
 * If that works, a forced-logout worker is queued with the token, and only then is the event
 * posted. Observers therefore see SessionExpiredOK after the token request finishes.
 */
package app.sessionexpired

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import app.auth3.AuthService
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.renvizo.auth.worker.LogoutCoroutineWorker
import app.log.crashlytics.CrashlyticsLogger
import auth.usecase.LogoutUseCase

class ErrorDialogViewModel(
    application: Application,
    private val authRepository: AuthService
) : AndroidViewModel(application) {
    /**
     * Keeps only the latest event, and setting its value must happen on the main thread.
     */
    private val events = MutableLiveData<DialogEvent>()

    val sessionExpiredEvent: LiveData<DialogEvent> = events

    private fun registerPushToken() {
        authRepository.clearSession()
        // Task completion listeners added without an executor run on the main thread, which the
        // events.value writes need.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(::onTokenResult)
    }

    private fun onTokenResult(task: Task<String>) {
        // On failure no logout work is queued, but the event is still posted so SessionExpiredOK
        // observers are notified.
        if (!task.isSuccessful) {
            val tag = this::class.java.simpleName
            CrashlyticsLogger.log(tag, "[observeSessionExpiredAcknowledged]: Failed to get InstanceId", task.exception)
            events.value = DialogEvent.SessionExpiredOK
            return
        }
        enqueueLogoutWorker(getApplication<Application>(), task.result)
        events.value = DialogEvent.SessionExpiredOK
    }

    private fun enqueueLogoutWorker(context: Context, registrationToken: String) {
        LogoutCoroutineWorker.enqueue(WorkManager.getInstance(context), registrationToken, LogoutUseCase.LogoutType.FORCE_LOGOUT)
    }

    fun sendEvent(event: DialogEvent) {
        when (event) {
            // This event is posted later, from onTokenResult, rather than here.
            DialogEvent.SessionExpiredOK -> registerPushToken()
            else -> events.value = event
        }
    }
}
