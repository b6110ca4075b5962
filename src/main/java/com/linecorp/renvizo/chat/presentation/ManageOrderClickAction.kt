/*
 * Handles a tap on the manage-order icon by sending a custom tracking event first and then opening
 * the chat order screen in its order-list mode.
 */
package com.linecorp.renvizo.chat.presentation

import analytics.AnalyticsEvent
import com.linecorp.renvizo.chat.order.presentation.ChatOrderType

internal class ManageOrderClickAction(
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.sendCustomTrackingEvent(
            AnalyticsEvent.ofPairs(
                "screen" to "chatroom",
                "clickTarget" to "click-manage-order-icon",
            )
        )

        fragment.navigateToChatOrderScreen(ChatOrderType.ORDER_LIST)
    }
}
