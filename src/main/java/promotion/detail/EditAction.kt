package promotion.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.navigation.NavController
import androidx.navigation.i0
import app.welmetia.MoreOptionsBottomSheet

/** Handles edit promotion action. */
internal class EditAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController
) : Function0<Unit> {

  override fun invoke() {
    // Tracking is skipped when tracker is null. The bottom sheet below is still built and
    // navigated to.
    tracker?.track(
        AnalyticsEvent.of(
            "myshop-wow_items_promotion-details",
            "edit",
        )
    )

    val bottomSheet =
        MoreOptionsBottomSheet(true)

    NavController.i0(
        navController,
        bottomSheet.build(),
        null,
        null,
        6,
        null,
    )
  }
}
