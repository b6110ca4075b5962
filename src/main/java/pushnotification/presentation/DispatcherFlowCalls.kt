package pushnotification.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The state flow's value setter, under the short name that BaseNotificationDispatcher calls. */
internal fun <T> MutableStateFlow<T>.b(value: T) {
    this.value = value
}

/** NotificationDispatcher hands a notification to its state flow as a channel's trySend would: at once. */
internal fun <T> MutableStateFlow<T?>.trySend(value: T): Boolean = tryEmit(value)

/** SharedNotificationDispatcher reads its state flow as a channel's flow: each notification handed in. */
internal fun <T> MutableStateFlow<T?>.receiveAsFlow(): Flow<T> = filterNotNull()
