/*
 * Search button handler. It logs a search click for the thread list when a tracker exists, then
 * calls onCategorySelected with the category.
 */
package chat.threadlist

import androidx.compose.runtime.State
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import spam.detection.SpamMode

class SearchClickAction(
    private val tracker: AnalyticsTracker?,
    private val onCategorySelected: (SpamMode) -> Unit,
    private var category: State<SpamMode>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (tracker != null) {
            tracker.track(
                AnalyticsEvent.clickEvent(
                    "screen" to "chat-thread-list",
                    "clickTarget" to "search"
                )
            )
        }
        // The value is read at click time, so a category changed after composition is still the
        // one reported.
        onCategorySelected.invoke(category.value)
    }
}
