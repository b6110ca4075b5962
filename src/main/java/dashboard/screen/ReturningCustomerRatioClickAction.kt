/*
 * Builds the returning-customer title's click handler: it logs an analytics event when a tracker
 * is present, then navigates to the summary's bottom sheet route.
 */
package dashboard.screen

import androidx.navigation.NavController
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/**
 * The event name matches the one in customerRatioClickAction, so getClickInfoName is the only part
 * of the event that tells the two cards apart.
 */
internal fun returningCustomerRatioClickAction(
    analyticsTracker: AnalyticsTracker?,
    summary: NewOrReturningCustomerRatioSummary,
    navController: NavController,
): () -> Unit =
    {
        analyticsTracker?.track(
            AnalyticsEvent.create(
                "myshop-dashboard-customer_ratio",
                summary.getClickInfoName(),
            ),
        )
        navController.navigate(SummaryBottomSheetRoute(summary).route)
    }
