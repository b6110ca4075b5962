/*
 * Builds a metric slot that shows only a clickable title for whichever summary type is passed in,
 * with no amount or change. Unlike the other tiles, it uses a ChartMetricSummaryScope receiver and
 * takes no chart data. ThirdMetricContent forwards its arguments unchanged to the private builder.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import analytics.createEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import chart.ChartMetricSummaryScope
import dashboard.viewmodel.SalesSummaryType

/**
 * The type supplies the title text, the event's tracking key and the navigation route. A null
 * tracker skips tracking but the click still navigates.
 */
private fun thirdMetricContent(
    type: SalesSummaryType,
    isLoading: State<Boolean>,
    analyticsTracker: AnalyticsTracker?,
    navController: NavController,
): @Composable ChartMetricSummaryScope.() -> Unit = {
    Title(
        title = type.title,
        onClick = {
            analyticsTracker?.track(
                event = createEvent("myshop-dashboard-total_sales_per_month", type.trackingKey),
            )
            navController.navigate(TotalSalesRoute.SummaryRoute(type).route)
        },
        isLoading = isLoadingState(isLoading),
    )
}

/** The title-only metric in the form that the total sales' summary surface calls it. */
internal fun ThirdMetricContent(sales: SalesSummaryType, isLoading: State<Boolean>, analytics: AnalyticsTracker?, navController: NavController) =
    thirdMetricContent(sales, isLoading, analytics, navController)
