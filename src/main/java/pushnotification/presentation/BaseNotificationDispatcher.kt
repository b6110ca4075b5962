package pushnotification.presentation

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Each instance starts one collector in its constructor, so every submission is handled by a
 * single coroutine, one value at a time.
 */
abstract class BaseNotificationDispatcher<T>(
    protected val channelMetadata: NotificationDispatcher.NotificationChannelMetadata,
    protected val appContext: Context,
    protected val coroutineScope: CoroutineScope,
) {

    protected val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(appContext)
    /**
     * An unlimited channel, so every submission is kept until the collector takes it, even while
     * an earlier one is still being prepared or shown.
     */
    protected val dataFlow: Channel<T> = Channel(Channel.UNLIMITED)
    protected abstract suspend fun prepare(notificationData: T)
    protected abstract suspend fun show(notificationData: T)
    protected open suspend fun shouldDisplay(notificationData: T): Boolean = true

    /**
     * Dispatches a notification.
     * @param notificationData Data for the notification.
     */
    open fun submit(notificationData: T) {
        dataFlow.trySend(notificationData)
    }

    init {
        // An exception thrown by shouldDisplay, prepare or show is logged and skips only that value. The
        // channel is never closed, so the handler runs only on failure or
        // cancellation.
        coroutineScope
            .launch(CoroutineName("displayNotification")) {
                dataFlow
                    .receiveAsFlow()
                    .let {
                        FilteredFlow(it)
                    }
                    .collect(DispatchCollector())
            }
            .invokeOnCompletion(StackTraceLogger)
    }

    private object StackTraceLogger : (Throwable?) -> Unit {
        override fun invoke(p1: Throwable?) {
            p1?.printStackTrace()
        }
    }

    private inner class FilteredFlow(
        private val flow: Flow<T>,
    ) : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            flow.collect(
                FilteringCollector(collector),
            )
        }
    }

    private inner class FilteringCollector(
        private val collector: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val display = try {
                shouldDisplay(value)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                StackTraceLogger(e)
                false
            }
            if (!display) {
                return
            }
            collector.emit(value)
        }
    }

    private inner class DispatchCollector : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // prepare must finish before show starts for the same value.
            try {
                prepare(value)
                show(value)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                StackTraceLogger(e)
            }
        }
    }
}
