/*
 * Records a "duplicate" event when a tracker is present, then opens the duplicate editor for the
 * promotion currently held in promotionResult, passing its id.
 */
package promotion.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.ResultKt
import editor.navigateToDuplicateEditor
import promotion.Promotion

/** Handles duplicate promotion action. */
internal class DuplicateAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val promotionResult: State<Result<Promotion>>
) : Function0<Unit> {

  override fun invoke() {
    // Track duplicate button tap
    tracker?.track(
        AnalyticsEvent.of(
            "myshop-wow_items_promotion-details",
            "duplicate",
        )
    )

    // The state is read at tap time, and if dataOrNull yields null the !! throws, so this action
    // needs loaded promotion data.
    val promotion =
        ResultKt.dataOrNull(PromotionDetailScreenKt.readPromotionResult(promotionResult))!!
    navigateToDuplicateEditor(navController, promotion.getId())
  }
}
