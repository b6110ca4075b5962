/*
 * Runs the click for one folder row: it records an analytics event when a tracker exists, then
 * navigates.
 */
package chat.threadlist

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavHostController
import spam.detection.SpamMode

internal class FolderItemClickHandler(
    private val tracker: AnalyticsTracker?,
    private val trackingLabel: String,
    private val spamMode: SpamMode,
    private val isSelected: Boolean,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create(
                source = trackingLabel,
                action = spamMode.getTrackingValue(),
            )
        )
        // Tapping the mode that is already selected only pops one back-stack entry; any other mode
        // navigates to its route, with FolderNavigateAction popping entries up to its pop-up
        // route.
        if (isSelected) {
            navigator.popBackStack()
        } else {
            navigator.navigate(getRoute(spamMode), FolderNavigateAction(spamMode))
        }
    }
}
