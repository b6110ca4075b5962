/*
 * Logs the show-as-bubble choice, then asks the notification view model to show the current thread
 * as a bubble, keyed by its thread id.
 */
package com.linecorp.renvizo.chat.presentation

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

internal class ShowAsBubbleAction(
    private val tracker: AnalyticsTracker?,
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(AnalyticsEvent.of("chatroom", "show_as_bubble"))
        fragment.chatNotificationViewModel.showAsBubble(
            fragment.chatViewModel.threadId
        )
    }
}
