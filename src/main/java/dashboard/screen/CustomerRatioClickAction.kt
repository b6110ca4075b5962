/*
 * Builds the click handler for a customer ratio title: it logs an analytics event, then opens that
 * summary's bottom sheet route.
 */
package dashboard.screen

import androidx.navigation.NavController
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/**
 * A null analyticsTracker skips only the event; navigation still happens, and it always follows
 * the tracking call.
 */
internal fun customerRatioClickAction(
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
