/*
 * Sends a custom tracking event for the chat, taking the channel id from the first successful
 * thread summary and otherwise falling back to the view model's channelId.
 */
package com.linecorp.renvizo.chat.presentation

import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import app.chat.thread.ThreadSummary
import tracking.TrackingEvent

internal class CustomTrackingEventSender(
    private val fragment: ChatFragment,
    private val trackingEvent: TrackingEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // firstOrNull waits for a success value, and a null result or null data falls back to the
        // view model's channelId.
        val data = (ResultSuccessFlow(fragment.chatViewModel.threadState).firstOrNull() as Result.Success<*>?)?.data as ThreadSummary?
        fragment.sendCustomTrackingEvent(trackingEvent, data?.channelId ?: fragment.chatViewModel.channelId)
    }
}
