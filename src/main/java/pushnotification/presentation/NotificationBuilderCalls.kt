package pushnotification.presentation

import android.app.PendingIntent
import android.app.Notification
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat

// androidx.core's notification builder and channel under the short names that SharedFileNotifier calls.

internal fun NotificationCompat.Builder.n(title: CharSequence?): NotificationCompat.Builder = setContentTitle(title)
internal fun NotificationCompat.Builder.m(text: CharSequence?): NotificationCompat.Builder = setContentText(text)
internal fun NotificationCompat.Builder.A(icon: Int): NotificationCompat.Builder = setSmallIcon(icon)
internal fun NotificationCompat.Builder.l(intent: PendingIntent?): NotificationCompat.Builder = setContentIntent(intent)
internal fun NotificationCompat.Builder.g(autoCancel: Boolean): NotificationCompat.Builder = setAutoCancel(autoCancel)
internal fun NotificationCompat.Builder.d(): Notification = build()
internal fun NotificationChannelCompat.a(): String = id
