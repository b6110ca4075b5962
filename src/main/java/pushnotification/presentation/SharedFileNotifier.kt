/*
 * Posts a system notification telling the user whether a shared file download succeeded or failed.
 * The constructor passes this notifier's channel metadata to the dispatcher base class. When
 * showNotification receives a NotificationData, it gets the channel, picks the title and message
 * from the status, and builds a PendingIntent that opens the file's URI. onNotificationData does
 * nothing, so all work happens in showNotification.
 */
package pushnotification.presentation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import app.di8.ResultStatus
import app.resources2.AccountStrings
import app.resources2.StyleIds

class SharedFileNotifier(
    context: Context,
    coroutineScope: CoroutineScope,
) : SharedNotificationDispatcher<SharedFileNotifier.NotificationData>(
    NotificationDispatcher.NotificationChannelMetadata(
        id = "shared_file_downloaded",
        name = context.getString(StyleIds.sharedFileChannelName),
        description = context.getString(StyleIds.sharedFileChannelDescription),
        isImportant = false,
    ),
    context = context,
    coroutineScope = coroutineScope
) {
    companion object {}

    override suspend fun showNotification(notificationData: NotificationData) {
        val notificationChannel = getOrCreateNotification()

        // Only Success and Error are handled. Any other status throws IllegalArgumentException
        // before anything is posted.
        val (title, msg) = when (notificationData.status) {
            ResultStatus.Success -> Pair(
                appContext.getString(StyleIds.sharedFileDownloadedTitle),
                appContext.getString(StyleIds.sharedFileDownloadedMessage, notificationData.fileName),
            )

            ResultStatus.Error -> Pair(
                appContext.getString(StyleIds.sharedFileDownloadFailedTitle),
                appContext.getString(StyleIds.sharedFileDownloadFailedMessage, notificationData.fileName),
            )

            else -> throw IllegalArgumentException("Invalid ResultStatus")
        }

        val notification = NotificationCompat.Builder(
            appContext,
            notificationChannel.a(),
        )
            .n(title)
            .m(msg)
            .A(AccountStrings.notificationIcon)
            .l(
                PendingIntent.getActivity(
                    appContext, 1,
                    Intent(Intent.ACTION_VIEW).apply {
                        // A null URI still yields an ACTION_VIEW intent, but one with no data.
                        data = notificationData.uri
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Grants the receiving viewer read access to the URI. NEW_TASK is needed
                        // because the activity starts from outside an activity context.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    },
                    PendingIntent.FLAG_IMMUTABLE or (PendingIntent.FLAG_CANCEL_CURRENT)
                )
            ).g(true)
            .d()

        // The notification ID comes from the URI's hash, so a second result for the same URI
        // replaces the earlier notification. Every null-URI result shares ID 0.
        notificationManager.notify(
            notificationData.uri?.hashCode() ?: 0,
            notification
        )
    }

    override suspend fun onNotificationData(notificationData: NotificationData) {
        // No-op
    }

    data class NotificationData(
        val fileName: String,
        val mimeType: String?,
        val uri: Uri?,
        val status: ResultStatus,
    )
}
