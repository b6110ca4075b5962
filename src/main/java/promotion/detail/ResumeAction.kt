/*
 * Records a "resume" event when a tracker exists, then calls viewModel.resume(). With a null
 * tracker the resume still happens and only the event is skipped.
 */
package promotion.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.welmetia.viewmodel.PromotionDetailViewModel

/** Handles promotion resume action. */
internal class ResumeAction(
    private val tracker: AnalyticsTracker?,
    private val viewModel: PromotionDetailViewModel
) : Function0<Unit> {

  override fun invoke() {
    tracker?.track(
        AnalyticsEvent.of(
            "myshop-wow_items_promotion-details",
            "resume",
        )
    )

    viewModel.resume()
  }
}
