package app.welmetia.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import androidx.navigation.i0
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
        tracker
            ?.track(
                AnalyticsEvent.create(
                    screen = "myshop-wow_items_promotion-editor-discountstep",
                    section = "sort_manual",
                    "mode" to formState.mode.lowercaseName(),
                ),
            )
        NavController.i0(navController, EditorRoute.SortManualBottomSheet.route, null, null, 6, null)
    }
}
