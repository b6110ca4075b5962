/*
 * Logs the more-menu tap and opens a new options bottom sheet on the host activity's fragment
 * manager.
 */
package com.linecorp.renvizo.chat.presentation

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.chat.errorsheet.ChatOptionsBottomSheetFragment

internal class MoreMenuAction(
    private val tracker: AnalyticsTracker?,
    private val fragment: ChatFragment,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(AnalyticsEvent.of("chatroom", "more_menu"))
        // A fresh sheet is stored on the fragment before show, so each tap replaces the earlier
        // reference.
        fragment.chatOptionBottomSheet = ChatOptionsBottomSheetFragment()
        fragment.chatOptionBottomSheet.show(
            fragment.requireActivity().supportFragmentManager,
            "ChatFragment",
        )
    }
}
