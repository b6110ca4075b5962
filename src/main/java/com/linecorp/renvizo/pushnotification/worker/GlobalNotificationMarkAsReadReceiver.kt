/*
 * Handles the mark-as-read action on a global notification. It reads the channel and notification
 * ids from the intent, sends a click tracking event, then runs the mark-read use case on an IO
 * coroutine. On success it shows a toast on the main thread and asks the dispatcher to post a
 * completion notification. Otherwise it shows a failure toast, and for an error result it also
 * logs the error and posts an error notification.
 */
package com.linecorp.renvizo.pushnotification.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.linecorp.renvizo.core.common.network.exceptions.NoNetworkException
import com.linecorp.renvizo.core.common.result.Result
import globalnotification.usecase.MarkReadUseCase
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pushnotification.presentation.GlobalNotificationDispatcher
import resources.Strings
import tracking.TrackingEvent
import tracking.TrackingSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GlobalNotificationMarkAsReadReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Resolved from Koin on first access, not when the receiver is constructed.
     */
    private val markReadUseCase: MarkReadUseCase by lazy { get() }
    private val globalNotificationDispatcher: GlobalNotificationDispatcher by lazy {
        get()
    }
    /**
     * Work launched in this IO scope may continue after onReceive has returned.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    private suspend fun onGlobalNotificationSuccessfullyMarkedAsRead(
        context: Context,
        channelId: String,
        globalNotificationId: String,
    ) {
        // Toasts are shown on the main thread, while this function is called from the IO scope.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, context.getString(Strings.markedAsRead), Toast.LENGTH_SHORT).show()
        }

        val title = context.getString(Strings.markedAsRead)
        // The same string is used for both the toast text and the completion notification's title.
        globalNotificationDispatcher.postActionCompletionNotification(channelId, globalNotificationId, title)
    }

    private fun showToast(
        context: Context,
        message: String,
    ) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Both extras are required, so a broadcast missing either one is ignored before any
        // tracking or use case work.
        val channelId = intent.getStringExtra("KEY_CHANNEL_ID") ?: return
        val globalNotificationId = intent.getStringExtra("KEY_GLOBAL_NOTIFICATION_MARK_AS_READ") ?: return

        // The click is tracked before the result is known, so it is sent even when marking fails.
        TrackingSender.send(
            TrackingEvent(
                action = "click",
                category = "oaplusmyshop.click",
                extra =
                mapOf(
                    "channelId" to channelId,
                    "screen" to "global_notification",
                    "clickTarget" to "mark_as_read",
                ),
            ),
        )

        coroutineScope.launch {
            val result = markReadUseCase.execute(globalNotificationId, channelId)
            if (result is Result.Success) {
                onGlobalNotificationSuccessfullyMarkedAsRead(
                    context,
                    channelId,
                    globalNotificationId,
                )
            } else {
                // Every non-success result gets the failure toast, but only Result.Error carries a
                // throwable to log and classify below.
                withContext(Dispatchers.Main) {
                    showToast(
                        context,
                        context.getString(Strings.markAsReadFailed),
                    )
                }
                if (result is Result.Error) {
                    Logger.error(result.throwable, "Failed to mark a notification as read!")
                    val contextText =
                        if (result.throwable is NoNetworkException) {
                            context.getString(Strings.noNetworkError)
                        } else {
                            context.getString(Strings.genericError)
                        }
                    globalNotificationDispatcher.postActionErrorNotification(
                        channelId,
                        globalNotificationId,
                        contextText,
                    )
                }
            }
        }
    }

    companion object
}
