/*
 * Records an "edit" event when a tracker is present, then navigates to the destination built by
 * MoreOptionsBottomSheet(true). No promotion id is passed along.
 */
package promotion.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import app.welmetia.MoreOptionsBottomSheet

/** Handles edit promotion action. */
internal class EditAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController
) : Function0<Unit> {

  override fun invoke() {
    tracker?.track(
        AnalyticsEvent.of(
            "myshop-wow_items_promotion-details",
            "edit",
        )
    )

    val bottomSheet =
        MoreOptionsBottomSheet(true)

    navController.navigate(
        bottomSheet.build(),
    )
  }
}
