/*
 * Returns a callback that logs the sort header click for the coupon limitation product screen, and
 * does nothing when tracker is null.
 */
package productselection

import analytics.AnalyticsTracker
import analytics.analyticsEventOf

internal fun SortHeaderClickAction(tracker: AnalyticsTracker?): () -> Unit = {
    tracker?.track(
        analyticsEventOf(
            "screen" to "coupon_limitation_product",
            "clickTarget" to "limitation_product_select_sort_header",
        ),
    )
}
