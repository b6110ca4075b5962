/*
 * Suspends until the Firebase messaging token task finishes, resuming with the token on success,
 * with the task's exception on failure, and cancelling the waiting coroutine if the task is
 * cancelled.
 */
package app.data

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun FirebaseMessaging.awaitFcmToken(): String {
    return suspendCancellableCoroutine { continuation ->
        token.addOnCompleteListener { task ->
            if (task.isSuccessful)
                continuation.resume(task.result)
            else
                task.exception?.let { continuation.resumeWithException(it) }
        }.addOnCanceledListener {
            continuation.cancel()
        }
    }
}
