/*
 * Handles a tap on the manual sort button. When a tracker is present it logs a sort_manual event
 * tagged with the lowercased form mode, and then it navigates to the manual sort bottom sheet.
 */
package app.welmetia.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.form.FormState
import app.welmetia.EditorRoute

/**
 * Lambda class for the manual sort button onClick callback.
 */
internal class SortManualClickAction(
    private val tracker: AnalyticsTracker?,
    private val formState: FormState,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // A null tracker skips only the event, not the navigation.
        tracker
            ?.track(
                AnalyticsEvent.create(
                    screen = "myshop-wow_items_promotion-editor-discountstep",
                    section = "sort_manual",
                    "mode" to formState.mode.lowercaseName(),
                ),
            )
        navController.navigate(EditorRoute.SortManualBottomSheet.route)
    }
}
