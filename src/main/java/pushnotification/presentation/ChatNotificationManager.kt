/*
 * Builds conversation-style chat notifications on top of NotificationDispatcher: postNotification
 * submits the data, and the overridden hooks filter, log and display it. Each thread's items share
 * the thread id as notification tag, shortcut id and person key, so its conversation notification,
 * error notification, launcher shortcut and bubble all find one another. displayNotification
 * pushes the shortcut before it builds the notification that names it, and a bubble needs both
 * that shortcut and a conversation already shown. Logout removes every dynamic shortcut and every
 * notification with the chat or error id.
 */
package pushnotification.presentation

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import app.chat2.MessageType
import app.lifecycle.ActivityStateTracker
import app.repository.AccountRepository
import app.repository.ChannelPreferences
import app.resources2.AccountStrings
import app.resources2.DrawableIds
import app.resources2.StyleIds
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.pushnotification.domain.model.FirebaseChatNotification
import com.linecorp.renvizo.pushnotification.worker.ChatNotificationReplyReceiver
import domain.ChatRepository
import domain.ThreadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import logging.Logger
import settings.SettingsDataSource

/**
 * The chat's notifications: each customer message (and the seller's quick reply) is shown in its thread's
 * conversation notification (tag: the thread id); each thread of a channel gets a launcher shortcut, which a
 * bubble needs.
 */
@SuppressLint("MissingPermission")
class ChatNotificationManager(
    context: Context,
    // The app's module hands the settings and the chat repository in; the notifications need nothing of them.
    @Suppress("UNUSED_PARAMETER") settingsDataSource: SettingsDataSource,
    private val threadRepository: ThreadRepository,
    accountRepository: AccountRepository,
    channelPreferences: ChannelPreferences,
    @Suppress("UNUSED_PARAMETER") chatRepository: ChatRepository,
    private val scope: CoroutineScope,
    private val activityStateTracker: ActivityStateTracker,
) : NotificationDispatcher<ChatNotificationManager.ChatMessageNotificationData>(
    NotificationDispatcher.NotificationChannelMetadata(
        "chat_notification",
        context.getString(StyleIds.chat_notification_channel_name),
        context.getString(StyleIds.chat_notification_channel_description),
        NotificationDispatcher.NotificationChannelMetadata.Priority.High,
        true
    ),
    context,
    accountRepository,
    channelPreferences,
    scope
) {
    /** Why the thread shortcuts are taken away. */
    enum class DisableCause { LoggedOut }

    /**
     * One chat message to show. [isFetchDetail]: the customer's name and picture are read from the stored
     * thread; [readdable]: the message is added to the conversation already shown rather than replacing it.
     */
    data class ChatMessageNotificationData(
        val channelId: String,
        val chatId: String,
        val messageId: String,
        val messageType: MessageType,
        val messageBody: String?,
        val isFetchDetail: Boolean,
        val isReplyMessage: Boolean,
        val readdable: Boolean,
        val isSilent: Boolean = false,
        val senderName: String? = null,
        val senderPictureUrl: String? = null,
    ) {
        /**
         * Notifications coming from Firebase are never replies and are always added to the
         * conversation already shown.
         */
        companion object {
            /**
             * When the last message has no id, the thread id is used as the message id.
             */
            fun fromFirebaseNotification(
                notification: FirebaseChatNotification,
                isFetchDetail: Boolean,
                isSilent: Boolean,
            ) = ChatMessageNotificationData(
                channelId = notification.channelId,
                chatId = notification.threadId,
                messageId = notification.data.lastMessage.id ?: notification.threadId,
                messageType = notification.data.lastMessage.type,
                messageBody = notification.data.lastMessage.text,
                isFetchDetail = isFetchDetail,
                isReplyMessage = false,
                readdable = true,
                isSilent = isSilent,
                senderName = notification.user.displayName,
                senderPictureUrl = notification.user.pictureUrl,
            )
        }
    }

    /**
     * Hands the data to the dispatcher's submit.
     */
    fun postNotification(data: ChatMessageNotificationData) = submit(data)

    /** The conversation that the seller has open is not notified again. */
    override suspend fun shouldDisplay(notificationData: ChatMessageNotificationData): Boolean =
        notificationData.isReplyMessage || !activityStateTracker.isForeground() ||
            threadRepository.getActiveThreadId() != notificationData.chatId

    /**
     * Only logs; it changes nothing that is shown.
     */
    override suspend fun onNotificationArrived(notificationData: ChatMessageNotificationData) {
        Logger.instance.log("A Chat Notification has arrived for thread ${notificationData.chatId}")
    }

    override suspend fun displayNotification(notificationData: ChatMessageNotificationData) {
        // The chat id serves as the thread id everywhere below.
        val channelId = notificationData.channelId
        val threadId = notificationData.chatId
        // The app user in the conversation is the shop, named by its account's display name, or by
        // the channel id when no account is found.
        val shop = Person.Builder()
            .setName(accountRepository.getAccount(ChannelId(channelId))?.displayName ?: channelId).build()
        // The stored thread is read only when isFetchDetail is set; otherwise the sender fields
        // from the data are used.
        val thread = if (notificationData.isFetchDetail) threadRepository.getThreadOrNull(channelId, threadId) else null
        // Name precedence is stored thread, then sender name, then thread id; with no thread and
        // no senderName, the customer is named by its thread id.
        val customer = Person.Builder().setKey(threadId)
            .setName(thread?.displayName ?: notificationData.senderName ?: threadId)
            .setUri(thread?.pictureUrl ?: notificationData.senderPictureUrl)
            .setImageByUrl(context, thread?.pictureUrl ?: notificationData.senderPictureUrl, AccountStrings.fallbackImage).build()
        // Reuses the messages of the conversation this thread already shows, but only when
        // readdable; otherwise a new style starts with only this message.
        val previous = shownConversation(threadId)
            ?.takeIf { notificationData.readdable }
            ?.let { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it.notification) }
        // A body-less message shows its type's text, and a reply gets a null person, which
        // MessagingStyle shows as the user's (the shop's) own message.
        val style = (previous ?: NotificationCompat.MessagingStyle(shop)).addMessage(
            notificationData.messageBody ?: notificationData.messageType.type,
            System.currentTimeMillis(),
            if (notificationData.isReplyMessage) null else customer
        )
        // The shortcut must exist before the notification refers to it through setShortcutId.
        pushShortcut(channelId, threadId, customer)
        // Priority comes from the channel metadata, which is High for this dispatcher.
        val notification = NotificationCompat.Builder(context, getNotificationChannelByChannelId(channelId).id)
            .setSmallIcon(DrawableIds.ic_notification_small)
            .setStyle(style)
            .setShortcutId(threadId)
            .setContentIntent(openThreadList(channelId))
            .addAction(replyAction(channelId, threadId))
            .setAutoCancel(true)
            .setSilent(notificationData.isSilent)
            .setPriority(channelMetadata.priority.level)
            .build()
        // Posting with the same tag and id replaces the earlier notification, which is why the
        // earlier messages were copied into the style.
        notificationManager.notify(threadId, CHAT_ID, notification)
    }

    /** A quick reply that could not be sent: told beside the thread's conversation. */
    suspend fun postQuickReplyErrorNotification(channelId: String, threadId: String, message: String) {
        // A plain notification with no conversation style, posted under the error id so that it
        // sits beside the thread's conversation instead of replacing it.
        val notification = NotificationCompat.Builder(context, getNotificationChannelByChannelId(channelId).id)
            .setSmallIcon(DrawableIds.ic_notification_small)
            .setContentTitle(context.getString(StyleIds.action_error_title))
            .setContentText(message)
            .setContentIntent(openThreadList(channelId))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(threadId, ERROR_ID, notification)
    }

    /**
     * Removes both the conversation and any quick-reply error shown for the thread.
     */
    fun cancelNotificationForThread(threadId: String) {
        notificationManager.cancel(threadId, CHAT_ID)
        notificationManager.cancel(threadId, ERROR_ID)
    }

    /** A thread shows as a bubble when it has a shortcut and its channel lets bubbles out. */
    fun canShowAsBubble(channelId: String, threadId: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            ShortcutManagerCompat.getDynamicShortcuts(context).any { it.id == threadId } &&
            notificationManager.getNotificationChannel(buildUserChannelId(channelId))?.canBubble() == true

    /** Shows the thread's conversation notification again as an expanded bubble. */
    fun showAsBubble(threadId: String) {
        // Returns without posting anything when the thread has no conversation notification
        // showing.
        val shown = shownConversation(threadId) ?: return
        // The bubble is tied to the thread's shortcut through the thread id and opens expanded.
        val bubble = NotificationCompat.BubbleMetadata.Builder(threadId).setAutoExpandBubble(true).build()
        // Rebuilds the shown notification with the bubble added and reposts it under the same tag
        // and id, so it is replaced in place.
        notificationManager.notify(
            threadId, CHAT_ID, NotificationCompat.Builder(context, shown.notification).setBubbleMetadata(bubble).build()
        )
    }

    /**
     * A null thread id makes refreshShortcuts cover every stored thread of the channel.
     */
    suspend fun enableShortcutsByChannelId(channelId: String) = refreshShortcuts(threadId = null, channelId = channelId)

    /** Pushes a shortcut for the channel's stored threads (or for the one thread given). */
    suspend fun refreshShortcuts(threadId: String?, channelId: String) {
        // Takes only the flow's first emission (the threads stored now) and skips nulls; these
        // shortcut persons carry a name and key but no picture.
        threadRepository.observeThreadsByChannel(channelId).first().filterNotNull()
            .filter { threadId == null || it.threadId == threadId }
            .forEach { pushShortcut(channelId, it.threadId, Person.Builder().setKey(it.threadId).setName(it.displayName).build()) }
    }

    /** Takes every thread shortcut and chat notification away (after a logout no conversation stays reachable). */
    fun disableShortcutsForCause(cause: DisableCause): Deferred<Unit> = scope.async {
        // Runs in the manager's scope; the returned Deferred lets the caller wait until it is
        // done.
        Logger.instance.log("Disabling the chat shortcuts: $cause")
        // Removes all the app's dynamic shortcuts, not only chat ones.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        // Matches on the notification id alone, so the chat and error notifications of every
        // thread are cancelled.
        notificationManager.activeNotifications.filter { it.id == CHAT_ID || it.id == ERROR_ID }
            .forEach { notificationManager.cancel(it.tag, it.id) }
    }

    /**
     * Shortcut id is the thread id; it is long-lived, labelled with the customer's name or else
     * the thread id.
     */
    private fun pushShortcut(channelId: String, threadId: String, customer: Person) {
        // The intent is given ACTION_VIEW because shortcut intents must carry an action.
        ShortcutManagerCompat.pushDynamicShortcut(
            context,
            ShortcutInfoCompat.Builder(context, threadId)
                .setShortLabel(customer.name ?: threadId)
                .setPerson(customer)
                .setLongLived(true)
                .setIntent(threadListIntent(channelId).setAction(Intent.ACTION_VIEW))
                .build()
        )
    }

    /** The conversation's quick reply: the text typed in the notification goes to [ChatNotificationReplyReceiver]. */
    private fun replyAction(channelId: String, threadId: String): NotificationCompat.Action = NotificationCompat.Action.Builder(
        DrawableIds.ic_notification_small, context.getString(StyleIds.chat_reply), PendingIntent.getBroadcast(
            context, threadId.hashCode(),
            Intent(context, ChatNotificationReplyReceiver::class.java)
                .putExtra(ChatNotificationReplyReceiver.KEY_CHANNEL_ID, channelId)
                .putExtra(ChatNotificationReplyReceiver.KEY_THREAD_ID, threadId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    ).addRemoteInput(RemoteInput.Builder(ChatNotificationReplyReceiver.KEY_TEXT_REPLY).setLabel(context.getString(StyleIds.chat_reply)).build())
        .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY).setShowsUserInterface(false).build()

    /**
     * A thread's conversation is the active notification with its tag and CHAT_ID; this is null
     * when none is shown.
     */
    private fun shownConversation(threadId: String) =
        notificationManager.activeNotifications.firstOrNull { it.tag == threadId && it.id == CHAT_ID }

    /** The chat's notifications open the channel's thread list (navigation 1 of MainActivity). */
    private fun threadListIntent(channelId: String) = Intent(context, MainActivity::class.java)
        .putExtra("custom_navigation_extra", 1)
        .putExtra("custom_channel_id_extra", channelId)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * The channel id's hash is the request code, so each channel gets its own PendingIntent while
     * FLAG_UPDATE_CURRENT refreshes the extras for the same channel; the intent is immutable,
     * unlike the reply's, which must accept typed text.
     */
    private fun openThreadList(channelId: String): PendingIntent = PendingIntent.getActivity(
        context, channelId.hashCode(), threadListIntent(channelId),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * The two ids distinguish a thread's two notifications that share one tag.
     */
    private companion object {
        const val CHAT_ID = 1
        const val ERROR_ID = 2
    }
}
