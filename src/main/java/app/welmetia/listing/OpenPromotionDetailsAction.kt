/*
 * Item click handler shared across promotions: given the clicked PromotionItem, it records
 * open_promotion_details and navigates to the route built from MainPromotion with that item's id.
 */
package app.welmetia.listing

import androidx.navigation.NavController
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.welmetia.MainPromotion
import promotion.PromotionItem

/** Navigates to the promotion's detail destination. */
@Suppress("FunctionName")
internal class OpenPromotionDetailsAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : (PromotionItem) -> Unit {

    override fun invoke(item: PromotionItem) {
        // A null tracker skips only the event; navigation still happens.
        tracker?.track(
            AnalyticsEvent.create("myshop-wow_items_promotion-search", "open_promotion_details"),
        )
        navController.navigate(route = MainPromotion(promotionId = item.id).route)
    }
}
