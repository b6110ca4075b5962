/*
 * Records a "pause" event when a tracker exists, then calls viewModel.pause(). With a null tracker
 * the pause still happens and only the event is skipped.
 */
package promotion.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.welmetia.viewmodel.PromotionDetailViewModel

/** Handles promotion pause action. */
internal class PauseAction(
    private val tracker: AnalyticsTracker?,
    private val viewModel: PromotionDetailViewModel
) : Function0<Unit> {

  override fun invoke() {
    tracker?.track(
        AnalyticsEvent.of(
            "myshop-wow_items_promotion-details",
            "pause",
        )
    )

    viewModel.pause()
  }
}
