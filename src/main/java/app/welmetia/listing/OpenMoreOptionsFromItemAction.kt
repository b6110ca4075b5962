/*
 * Zero-argument click handler holding a tracker, controller and promotion. Each invoke records the
 * more-options analytics event, then opens the promotion detail for item.id.
 */
package app.welmetia.listing

import androidx.navigation.NavController
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import promotion.PromotionItem
import promotion.detail.navigateToPromotionDetail

/** Tracks the more-options event and navigates for the given promotion. */
@Suppress("FunctionName")
internal class OpenMoreOptionsFromItemAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val item: PromotionItem,
) : () -> Unit {
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create("myshop-wow_items_promotion-search", "open_promotion_more_options"),
        )
        // The id is read at invoke time from the promotion captured at construction.
        navController.navigateToPromotionDetail(item.id)
    }
}
