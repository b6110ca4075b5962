/*
 * Handles taps on the quick-filter edit control. It logs a click event for the chat thread list
 * when a tracker is present, then runs the edit callback either way.
 */
package chat.threadlist

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EditQuickFilterAction(
    private val tracker: AnalyticsTracker?,
    private val onEditClick: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (tracker != null) {
            tracker.track(
                AnalyticsEvent.clickEvent(
                    "screen" to "chat-thread-list",
                    "clickTarget" to "edit_quick_filter"
                )
            )
        }
        // Runs even without a tracker, so editing never depends on analytics.
        onEditClick.invoke()
    }
}
