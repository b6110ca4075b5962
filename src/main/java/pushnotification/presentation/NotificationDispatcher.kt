package pushnotification.presentation

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import app.logging.Logger
import app.repository.AccountRepository
import app.repository.ChannelPreferences
import app.resources2.StyleIds
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dispatch Data to Display as a Notification
 */
public abstract class NotificationDispatcher<T : Any>
internal constructor(
    notificationChannelMetadata: NotificationChannelMetadata,
    context: Context,
    protected val accountRepository: AccountRepository,
    protected val userRepository: ChannelPreferences,
    coroutineScope: CoroutineScope
) : BaseNotificationDispatcher<T>(notificationChannelMetadata, context, coroutineScope) {
    companion object {
        private val channelNameRes: Int = StyleIds.notificationChannelGroupDefaultName
    }

    /** The app's context, under the name that the dispatchers use. */
    protected val context: Context get() = appContext

    /** What a dispatcher does when a notification arrives, before it is shown. */
    protected abstract suspend fun onNotificationArrived(notificationData: T)

    /** Builds and posts the notification. */
    protected abstract suspend fun displayNotification(notificationData: T)

    override suspend fun prepare(notificationData: T): Unit = onNotificationArrived(notificationData)

    override suspend fun show(notificationData: T): Unit = displayNotification(notificationData)

    /**
     * Send the notification data via the Shared Channel to be displayed
     *
     * @param notificationData the [T] of notification data to be sent
     */
    public override fun submit(
        notificationData: T
    ) {
        // trySend never suspends. If dataFlow cannot take the value right now, it is dropped,
        // because the result is ignored.
        dataFlow.trySend(notificationData)
    }

    /** A notification's update that the messaging service received: dispatched as any other. */
    fun handleUpdate(notificationData: T) = submit(notificationData)

    /**
     * Build the per-user Channel Id from the metadata id and the [renviZoChannelId]
     */
    protected fun buildUserChannelId(renviZoChannelId: String): String {
        // For example, metadata id "chat" and account "123" give "chat_123". This keeps one
        // channel per metadata id per account.
        return "${channelMetadata.id}_$renviZoChannelId"
    }

    /**
     * Obtain or Attempt to Create a Notification Channel for an OA+ User
     *
     * @param renviZoChannelId the [renviZoChannelId] unique Id for an OA+ User
     */
    protected suspend fun getNotificationChannelByChannelId(
        renviZoChannelId: String
    ): NotificationChannelCompat {
        var channelGroupName: String = appContext.getString(channelNameRes)
        val createdChannelId = buildUserChannelId(
            renviZoChannelId
        )
        val notificationChannel = notificationManager.getNotificationChannelCompat(
            createdChannelId
        )
        // Channels still carrying the default name are rebuilt with the account's display name
        return if (notificationChannel == null || (notificationChannel.name == channelGroupName)) {
            channelGroupName = accountRepository.getAccount(
                ChannelId(renviZoChannelId)
            )?.displayName ?: channelGroupName
            val notificationGroup = createNotificationGroup(
                channelId = renviZoChannelId,
                name = channelGroupName
            )
            Logger.log("ChannelGroup is $notificationGroup")
            Logger.log("Creating a Notification Channel for Channel: $renviZoChannelId")
            // The group id is the raw account id, while the channel id carries the metadata
            // prefix.
            NotificationChannelCompat.Builder(
                createdChannelId,
                channelMetadata.priority.level
            ).setName(channelMetadata.name).setDescription(
                appContext.getString(
                    StyleIds.notificationChannelDescription,
                    channelMetadata.description,
                    channelGroupName
                )
            )
                .setGroup(renviZoChannelId).build().also { notificationChannel ->
                    // Bubble settings exist only from API 30 (R), and a channel keeps them only when
                    // they are set before its first registration, so there the framework channel is
                    // built with them and registered instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        notificationManager.createNotificationChannel(
                            NotificationChannel(createdChannelId, notificationChannel.name, notificationChannel.importance).apply {
                                description = notificationChannel.description
                                group = notificationChannel.group
                                setAllowBubbles(channelMetadata.allowChatBubble)
                            }
                        )
                    } else {
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                }
        } else {
            notificationChannel
        }
    }

    private fun createNotificationGroup(channelId: String, name: String): NotificationChannelGroupCompat? {
        Logger.log("Creating Notification Group from Channel: $channelId")
        // An existing group is reused as is, so its name is not updated when the account's display
        // name changes.
        var notificationChannelgroup = notificationManager.getNotificationChannelGroupCompat(channelId)
        if (notificationChannelgroup == null) {
            val group = NotificationChannelGroupCompat.Builder(channelId)
                .setName(name)
                .setDescription(appContext.getString(StyleIds.notificationChannelGroupDescription, name))
                .build()
            notificationManager.createNotificationChannelGroup(group)
            // The group is read back from the manager after creation, so the return value can
            // still be null.
            notificationChannelgroup = notificationManager.getNotificationChannelGroupCompat(channelId)
        }
        return notificationChannelgroup
    }

    init {
        // On construction, channels are prepared for every known account. The first failure ends
        // the loop for the remaining accounts, and the error is only printed.
        coroutineScope.launch(CoroutineName("getNotificationChannelByChannelId")) {
            val accounts = accountRepository.getAllAccounts()
            accounts.forEach { account ->
                getNotificationChannelByChannelId(account.id.value)
            }
        }.invokeOnCompletion {
            it?.printStackTrace()
        }
    }

    public data class NotificationChannelMetadata(
        public val id: String,
        public val name: String,
        public val description: String,
        public val priority: Priority = Priority.Default,
        public val allowChatBubble: Boolean
    ) {
        /** A channel that shows no chat bubbles; an important one alerts at high priority. */
        constructor(id: String, name: String, description: String, isImportant: Boolean) :
            this(id, name, description, if (isImportant) Priority.High else Priority.Default, false)

        /**
         * Levels 1 to 4 match the NotificationManagerCompat importance values from MIN to HIGH.
         */
        public enum class Priority(public val level: Int) {
            Min(1),
            Low(2),
            Default(3),
            High(4)
        }
    }
}
