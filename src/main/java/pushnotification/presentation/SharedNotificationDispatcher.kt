/*
 * Sets up one notification channel shared by every item, keyed by the metadata id, then feeds
 * queued data to subclass hooks. On construction it makes sure the channel exists and starts a
 * coroutine that drains dataFlow, skips items that shouldDisplay rejects, and for each remaining
 * item calls prepare and then show.
 */
package pushnotification.presentation

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pushnotification.presentation.NotificationDispatcher.NotificationChannelMetadata

/**
 * Shared Notification Dispatcher Base Class
 */
public abstract class SharedNotificationDispatcher<T>
public constructor(
    notificationChannelMetadata: NotificationChannelMetadata,
    context: Context,
    coroutineScope: CoroutineScope
) : BaseNotificationDispatcher<T>(notificationChannelMetadata, context, coroutineScope) {
    /** What a shared dispatcher does when a notification arrives, before it is shown. */
    protected abstract suspend fun onNotificationData(notificationData: T)

    /** Builds and posts the notification. */
    protected abstract suspend fun showNotification(notificationData: T)

    override suspend fun prepare(notificationData: T): Unit = onNotificationData(notificationData)

    override suspend fun show(notificationData: T): Unit = showNotification(notificationData)

    /**
     * An existing channel is returned unchanged, so later edits to the metadata's name,
     * description or priority never reach a channel already registered under that id.
     */
    protected fun getOrCreateNotification(): NotificationChannelCompat {
        val channelId = channelMetadata.id
        val notificationChannel = notificationManager.getNotificationChannelCompat(channelId)
        return notificationChannel ?: NotificationChannelCompat.Builder(
            channelId,
            channelMetadata.priority.level
        ).setName(channelMetadata.name).setDescription(channelMetadata.description)
            .build()
            .also { notificationChannel1 ->
                notificationManager.createNotificationChannel(notificationChannel1)
            }
    }

    init {
        // Runs before the collector starts, so the channel is registered before any item can be
        // shown.
        getOrCreateNotification()
        coroutineScope.launch(CoroutineName("displayNotification")) {
            dataFlow
                .receiveAsFlow()
                .filter(::shouldDisplay)
                .collect {
                    // Items are handled one at a time in arrival order, and each finishes prepare
                    // before show.
                    prepare(it)
                    show(it)
                }
        }.invokeOnCompletion {
            // The cause is null on normal completion, but cancelling the scope also prints, since
            // the cause is then a CancellationException.
            it?.printStackTrace()
        }
    }
}
