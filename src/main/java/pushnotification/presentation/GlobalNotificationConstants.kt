package pushnotification.presentation

/** The extras of a global notification's mark-as-read action (GlobalNotificationMarkAsReadReceiver reads them). */
object GlobalNotificationConstants {
    const val KEY_GLOBAL_NOTIFICATION_MARK_AS_READ = "KEY_GLOBAL_NOTIFICATION_MARK_AS_READ"
    const val KEY_CHANNEL_ID = "KEY_CHANNEL_ID"
}
