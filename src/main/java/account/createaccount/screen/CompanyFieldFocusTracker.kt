package account.createaccount.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import focus.FocusStatus
import kotlin.jvm.internal.Lambda

// Reports a "fill_value" event for the company field whenever it is not focused.
internal class CompanyFieldFocusTracker(
    private val tracker: AnalyticsTracker?
) : Lambda<Unit>(1), Function1<FocusStatus, Unit> {
    override fun invoke(it: FocusStatus) {
        // Fires on every status that lacks focus, not only when focus changes. A null tracker
        // drops the event.
        if (!it.isFocused) {
            tracker?.track(AnalyticsEvent.of("screen" to "create-oaaccount", "clickTarget" to "fill_value", "field" to "company"))
        }
    }
}
