/*
 * Turns incoming GlobalNotification data into system notifications on per-channel notification
 * channels, and posts follow-up notifications when an action completes or fails.
 * displayNotification is the main path. It skips posting while the notification list screen is
 * showing, builds a title that includes the account's display name, picks an icon by category, and
 * chooses a tap target from the notification's mobile URL. Tapping opens a deep link, an in-app
 * web detail screen or MainActivity. A mark-as-read action broadcasts the notification and channel
 * ids to GlobalNotificationMarkAsReadReceiver. The notification id's hash code ties each posted
 * notification to its PendingIntents and its notify slot.
 */
package pushnotification.presentation

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import app.repository.AccountRepository
import app.repository.ChannelPreferences
import app.repository.refreshToken
import app.lifecycle.ActivityStateTracker
import app.lifecycle.isBackground
import app.resources2.DrawableIds
import app.resources2.StyleIds
import com.linecorp.oaplus.MainActivity
import com.linecorp.oaplus.account.createaccount.presentation.CreateAccountActivity
import com.linecorp.oaplus.common.Referrer
import com.linecorp.oaplus.core.model.account.ChannelId
import com.linecorp.oaplus.globalnotification.presentation.notificationdetail.NotificationDetailContract
import com.linecorp.oaplus.globalnotification.presentation.notificationdetail.NotificationDetailWebInput
import com.linecorp.oaplus.globalnotification.presentation.notificationlist.NotificationListFragment
import com.linecorp.oaplus.pushnotification.domain.model.GlobalNotification
import com.linecorp.oaplus.pushnotification.worker.GlobalNotificationMarkAsReadReceiver
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import notification.model.NotificationCategory
import time.TimeSource
import time.toEpochMillis

/**
 * Channel metadata is fixed at construction: id global_notification, a localized name and
 * description, and High priority. Lint's MissingPermission check is suppressed for the whole class
 * because it calls notify without checking the permission here.
 */
@SuppressLint("MissingPermission")
class GlobalNotificationDispatcher(
    context: Context,
    accountRepository: AccountRepository,
    userRepository: ChannelPreferences,
    coroutineScope: CoroutineScope,
    private val currentActivityProvider: ActivityStateTracker
) : NotificationDispatcher<GlobalNotification>(
    NotificationDispatcher.NotificationChannelMetadata(
        "global_notification",
        context.getString(StyleIds.global_notification_channel_name),
        context.getString(StyleIds.global_notification_channel_description),
        NotificationDispatcher.NotificationChannelMetadata.Priority.High,
        false
    ),
    context,
    accountRepository,
    userRepository,
    coroutineScope
) {
    companion object

    /**
     * Builds the MainActivity intent used when there is no mobile URL, and for completion
     * notifications. When shouldNavigateToChannel is true it carries navigation extra 3 plus the
     * channel id and clears the existing task. Otherwise it carries navigation extra 2 and only
     * NEW_TASK, so the current task stays in place.
     */
    private fun createChannelIntent(renviZoChannelId: String): Intent = Intent(context, MainActivity::class.java)
        .apply {
            // flags takes the value of this if expression. Each branch adds its extras as side
            // effects, and the branch's last expression becomes the flag value.
            flags = if (shouldNavigateToChannel(renviZoChannelId)) {
                putExtra(
                    "custom_navigation_extra",
                    3
                )
                putExtra("custom_channel_id_extra", renviZoChannelId)
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                putExtra(
                    "custom_navigation_extra",
                    2
                )
                Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

    /**
     * Matches by simple class name string, so any fragment that ActivityStateTracker reports under
     * the same simple name also counts as visible.
     */
    private fun isNotificationListVisible(): Boolean {
        val notificationFragmentName = NotificationListFragment::class.java.simpleName
        return currentActivityProvider.isFragmentActive(notificationFragmentName)
    }

    /**
     * True when the notification's channel id differs from userRepository.refreshToken, or when
     * the app is in the background. For example, the same id while the app is in the foreground
     * gives false, so the tap keeps the current task.
     */
    private fun shouldNavigateToChannel(renviZoChannelId: String): Boolean {
        return renviZoChannelId != userRepository.refreshToken || currentActivityProvider.isBackground
    }

    /**
     * The request code is the notification id's hash code, so each notification normally gets its
     * own PendingIntent, but two ids with equal hashes share one. FLAG_UPDATE_CURRENT swaps in the
     * new extras when the same id is posted again.
     */
    private fun createPendingIntent(
        intent: Intent,
        data: GlobalNotification
    ): PendingIntent = PendingIntent.getActivity(
        context,
        data.id.hashCode(),
        intent,
        FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
    )

    /**
     * Walks every stored account and deletes the channel that getNotificationChannelByChannelId
     * maps to its id. An empty account list deletes nothing.
     */
    suspend fun clearAllAsync() {
        accountRepository.getAllAccounts().forEach { account ->
            Logger.instance.log("Clearing the NotificationChannel of RenviZo Channel: ${account.id}")
            notificationManager.deleteNotificationChannel(getNotificationChannelByChannelId(account.id.value).id)
        }
    }

    override suspend fun displayNotification(notificationData: GlobalNotification) {
        // Nothing is posted while the notification list is on screen, presumably because the user
        // can already see the new entry there.
        if (isNotificationListVisible()) {
            return
        }

        // Build the notification
        Logger.instance.log("Building a Global Notification")
        val renviZoId = notificationData.renviZoId
        // The account lookup only decorates the title. A missing account still posts the
        // notification, just without the display name.
        val account = accountRepository.getAccount(ChannelId(renviZoId))

        // Title "Sale" with display name "Shop" becomes "Sale (Shop)". With no account it stays
        // "Sale".
        val title =
            "${notificationData.title}${if (account != null) " (${account.displayName})" else ""}"

        // Each channel id maps to its own notification channel, so notifications for different
        // channels are grouped and can be muted separately.
        val notificationChannelId = getNotificationChannelByChannelId(renviZoId).id

        // Categories outside the three listed fall back to the default icon. The drawable is
        // rasterized to 96x96, and a null drawable leaves the large icon unset.
        val channelLogo = ContextCompat.getDrawable(
            context,
            when (notificationData.category) {
                NotificationCategory.Announcement -> DrawableIds.ic_announcement
                NotificationCategory.Info -> DrawableIds.ic_info
                NotificationCategory.Other -> DrawableIds.ic_other
                else -> DrawableIds.ic_notification_default
            }
        )?.toBitmap(96, 96)

        // Declared without a value and assigned in each URL branch. The no-URL branch builds its
        // intent inline instead.
        val notificationDetailIntent: Intent

        // A null or blank mobileUrl goes to the channel intent. A URL starting with the
        // deeplink_url_prefix string opens as an ACTION_VIEW deep link. Any other URL opens the
        // web detail screen.
        val deeplinkBuilder = if (notificationData.mobileUrl.isNullOrBlank().not()) {
            // The non-null assertion cannot throw here because isNullOrBlank already rejected
            // null.
            if (notificationData.mobileUrl!!.startsWith(context.getString(StyleIds.deeplink_url_prefix))) {
                notificationDetailIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(notificationData.mobileUrl)
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Uses request code 0 with only FLAG_IMMUTABLE. Deep links with different URIs
                // still get separate PendingIntents because the data URI takes part in intent
                // matching.
                PendingIntent.getActivity(
                    context,
                    0,
                    notificationDetailIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                // Referrer and isCreateAccountActivityOnTop are read when the notification is
                // posted, not when it is tapped.
                notificationDetailIntent =
                    NotificationDetailContract().createIntent(
                        context, NotificationDetailWebInput(
                            notificationId = notificationData.id,
                            notificationTitle = title,
                            renviZoChannelId = renviZoId,
                            url = notificationData.mobileUrl,
                            referrer = Referrer.from(currentActivityProvider),
                            mustUsePrivateUrl = true,
                            allowWebViewSafeMode = true,
                            isCreateAccountActivityOnTop = currentActivityProvider.isActivityActive(
                                CreateAccountActivity::class.java.simpleName
                            )
                        )
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                createPendingIntent(notificationDetailIntent, notificationData)
            }
        } else {
            createPendingIntent(createChannelIntent(renviZoId), notificationData)
        }

        // setPriority affects devices older than Android 8, where channels do not exist.
        // AutoCancel removes the notification on tap, and OnlyAlertOnce keeps a re-post for the
        // same id silent.
        val notification =
            NotificationCompat.Builder(context, notificationChannelId)
                .setLargeIcon(channelLogo)
                .setSmallIcon(DrawableIds.ic_notification_small)
                .setContentTitle(title)
                .setContentText(notificationData.body)
                .setAutoCancel(true)
                .setPriority(channelMetadata.priority.level)
                .setColor(Color.WHITE)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(notificationData.body)
                        .setBigContentTitle(title)
                )
                .setOnlyAlertOnce(true)
                .setContentIntent(
                    deeplinkBuilder
                )
                .addAction(
                    NotificationCompat.Action.Builder(
                        IconCompat.createWithResource(
                            context,
                            DrawableIds.ic_logo
                        ),
                        context.getString(StyleIds.mark_as_read),
                        PendingIntent.getBroadcast(
                            context,
                            13,
                            Intent(
                                context,
                                GlobalNotificationMarkAsReadReceiver::class.java
                            ).apply {
                                putExtra(
                                    GlobalNotificationConstants.KEY_GLOBAL_NOTIFICATION_MARK_AS_READ,
                                    notificationData.id
                                )
                                putExtra(GlobalNotificationConstants.KEY_CHANNEL_ID, renviZoId)
                                // Every mark-as-read broadcast uses request code 13. This
                                // per-notification action keeps their PendingIntents separate,
                                // because the action takes part in intent matching while extras do
                                // not.
                                action = "Mark GlobalNotification:${notificationData.id} as Read"
                            },
                            FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                        )
                    )
                        .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ)
                        .setShowsUserInterface(false).build()
                )
                .build()

        // Push the notification
        Logger.instance.log("Pushing a Global Notification")
        // Posted with the channel id as tag and the id's hash code as number. Re-posting the same
        // notification replaces it instead of adding a second entry.
        notificationManager.notify(
            notificationChannelId,
            notificationData.id.hashCode(),
            notification
        )
    }

    /**
     * Only logs the arrival; no state changes and nothing is shown.
     */
    override suspend fun onNotificationArrived(notificationData: GlobalNotification) {
        Logger.instance.log("A Global Notification has arrived")
    }

    /**
     * The tap opens MainActivity through createChannelIntent. The PendingIntent request code is
     * the id's hash code, the same code displayNotification uses for that id.
     */
    @SuppressLint("MissingPermission")
    suspend fun postActionCompletionNotification(
        renviZoChannelId: String,
        globalNotificationId: String,
        completionMessage: String
    ) {
        val channelId = getNotificationChannelByChannelId(renviZoChannelId).id
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setLargeIcon(
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.ic_logo
                )?.toBitmap(96, 96)
            )
            setSmallIcon(DrawableIds.ic_notification_small)
            setContentTitle(context.getString(StyleIds.action_notification_title))
            setContentText(completionMessage)
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    globalNotificationId.hashCode(),
                    createChannelIntent(renviZoChannelId),
                    FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                )
            )
            setAutoCancel(true)
            setPriority(channelMetadata.priority.level)
            setColor(Color.WHITE)
            setOnlyAlertOnce(true)
        }

        val notification = builder.build()
        // Posted without a tag, so it sits beside the tagged original from displayNotification
        // rather than replacing it. It does replace an earlier completion or error notification
        // for the same id.
        notificationManager.notify(globalNotificationId.hashCode(), notification)
    }

    /**
     * Unlike the completion notification, it sets no content intent, priority or color. It also
     * stamps the current time from TimeSource and shows the full error message in an expandable
     * big-text style.
     */
    @SuppressLint("MissingPermission")
    suspend fun postActionErrorNotification(
        renviZoChannelId: String,
        globalNotificationId: String,
        errorMessage: String
    ) {
        val errorIcon = ContextCompat.getDrawable(
            context,
            DrawableIds.ic_error
        )?.toBitmap(96, 96)
        val channelId = getNotificationChannelByChannelId(renviZoChannelId).id
        val builder = NotificationCompat.Builder(context, channelId).apply {
            setWhen(TimeSource.now().toEpochMillis())
            setContentTitle(context.getString(StyleIds.action_notification_title))
            setAutoCancel(true)
            setOnlyAlertOnce(true)
            setContentTitle("${context.getString(StyleIds.action_error_title)}:")
            setContentText(errorMessage)
            setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle("${context.getString(StyleIds.action_error_title)}:")
                    .bigText(errorMessage)
            )
            setSmallIcon(DrawableIds.ic_notification_small)
            setLargeIcon(errorIcon)
        }

        val notification = builder.build()
        // Shares the untagged slot keyed by the id's hash code with
        // postActionCompletionNotification, so whichever of the two is posted last is the one
        // shown.
        notificationManager.notify(globalNotificationId.hashCode(), notification)
    }
}
