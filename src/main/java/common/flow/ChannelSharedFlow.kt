/*
 * A writable shared flow: emit sends values into a Channel, and a single upstream collection of
 * that channel is shared in the given scope through shareIn. Each sent value reaches every
 * subscriber that is active at that moment, not just one receiver. The upstream runs only while
 * someone subscribes, so with the default SUSPEND overflow, emit suspends once the buffer is full
 * and nobody is collecting. A coroutine started at construction cancels the channel when the scope
 * ends.
 */
package common.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

public interface ChannelSharedFlow<T> : SharedFlow<T>, FlowCollector<T>

private class ChannelSharedFlowImpl<T>(
    scope: CoroutineScope,
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: BufferOverflow,
    onUndeliveredElement: ((T) -> Unit)?,
) : ChannelSharedFlow<T> {

    private val channel = Channel(
        capacity = bufferCapacity,
        onBufferOverflow = onBufferOverflow,
        onUndeliveredElement = onUndeliveredElement,
    )

    private val sharedFlow = channel
        .receiveAsFlow()
        .shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(),
            replay = replay,
        )

    /**
     * Cancelling the channel in finally releases any suspended senders and passes buffered values
     * to onUndeliveredElement once the scope is cancelled.
     */
    init {
        scope.launch {
            try {
                awaitCancellation() // Wait for scope to be cancelled X_X
            }
            finally {
                channel.cancel()
            }
        }
    }

    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        sharedFlow.collect(collector)
    }

    override suspend fun emit(value: T) {
        channel.send(value)
    }
}

public fun <T> createChannelSharedFlow(
    scope: CoroutineScope,
    replay: Int = 0,
    bufferCapacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((T) -> Unit)? = null,
) : ChannelSharedFlow<T> =
    ChannelSharedFlowImpl(
        scope = scope,
        replay = replay,
        bufferCapacity = bufferCapacity,
        onBufferOverflow = onBufferOverflow,
        onUndeliveredElement = onUndeliveredElement,
    )
