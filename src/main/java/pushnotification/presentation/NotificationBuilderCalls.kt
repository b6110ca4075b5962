/*
 * Each function forwards to one androidx.core, Glide or coroutines member and returns its result
 * unchanged, so builder chains still read in order and end in build(). Nothing here holds state,
 * so the call order is set by the callers alone.
 */
package pushnotification.presentation

import android.app.PendingIntent
import android.app.Notification
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import android.graphics.Bitmap
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.FutureTarget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// androidx.core's notification builder and channel under the short names that SharedFileNotifier calls.

internal fun NotificationCompat.Builder.n(title: CharSequence?): NotificationCompat.Builder = setContentTitle(title)
internal fun NotificationCompat.Builder.m(text: CharSequence?): NotificationCompat.Builder = setContentText(text)
internal fun NotificationCompat.Builder.A(icon: Int): NotificationCompat.Builder = setSmallIcon(icon)
internal fun NotificationCompat.Builder.l(intent: PendingIntent?): NotificationCompat.Builder = setContentIntent(intent)
/**
 * g(true) makes the notification dismiss itself once its content intent is tapped.
 */
internal fun NotificationCompat.Builder.g(autoCancel: Boolean): NotificationCompat.Builder = setAutoCancel(autoCancel)
/**
 * Ends the chain with a Notification built from everything set before it.
 */
internal fun NotificationCompat.Builder.d(): Notification = build()
internal fun NotificationChannelCompat.a(): String = id

// The person's icon and Glide's bitmap loads under the short names that ChatNotificationManagerKt calls.
internal fun Person.Builder.c(icon: IconCompat?): Person.Builder = setIcon(icon)
internal fun RequestManager.b(): RequestBuilder<Bitmap> = asBitmap()
/**
 * submit() starts the load off the calling thread; the FutureTarget's get() blocks until the
 * bitmap arrives or the load fails.
 */
internal fun <T> RequestBuilder<T>.x(): FutureTarget<T> = submit()
/**
 * The receiver is ignored: b() always yields the IO dispatcher.
 */
internal fun Dispatchers.b(): CoroutineDispatcher = Dispatchers.IO
