/*
 * Renders the returning-customers card as a ChartMetricSummary: a title that opens the summary
 * bottom sheet when clicked, and a value that shows the returning-customer segment count from the
 * insights. ReturningCustomerCard turns !visible into an isLoading State through
 * rememberUpdatedState. returningCustomersSurface sends that State to the title slot and the
 * insights to the value slot. The factory's composable lambda is called at once with
 * ChartMetricSummarySurface and the card's data.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.segmentCount
import analytics.AnalyticsTracker
import app.insights.ShopCustomerInsightsChartData
import dashboard.compose.component.ChartMetricSummary
import dashboard.compose.component.ChartMetricSummaryScope
import dashboard.compose.component.ChartMetricSummarySurface
import androidx.compose.material.Text

/** The card in the form that the customer ratio's summary calls it: shown with [data], its title off until [visible]. */
@Composable
internal fun ReturningCustomerCard(data: ShopCustomerInsightsChartData, visible: Boolean, analyticsTracker: AnalyticsTracker?, navController: NavController) =
    returningCustomersSurface(androidx.compose.runtime.rememberUpdatedState(!visible), analyticsTracker, navController)(ChartMetricSummarySurface, data)

/**
 * Both slots receive NewOrReturningCustomerRatioSummary.ReturningCustomers, so the title, the
 * click event and the number all refer to one segment. isLoading stays a State so the title lambda
 * reads it when it runs.
 */
@Composable
private fun returningCustomersSurface(
    isLoading: State<Boolean>,
    analyticsTracker: AnalyticsTracker?,
    navController: NavController,
): @Composable (ChartMetricSummarySurface, ShopCustomerInsightsChartData) -> Unit =
    { surface, insights ->
        ChartMetricSummary(
            chartContent =
                returningCustomersChartContent(
                    summary = NewOrReturningCustomerRatioSummary.ReturningCustomers,
                    isLoading = isLoading,
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                ),
            valueContent =
                returningValueChartContent(
                    surface = surface,
                    insights = insights,
                    summary = NewOrReturningCustomerRatioSummary.ReturningCustomers,
                ),
        )
    }

/**
 * Title comes from the ChartMetricSummaryScope receiver. Its onClick comes from
 * returningCustomerRatioClickAction, which tracks the click only when analyticsTracker is non-null
 * and then navigates to SummaryBottomSheetRoute(summary).route.
 */
@Composable
private fun returningCustomersChartContent(
    summary: NewOrReturningCustomerRatioSummary,
    isLoading: State<Boolean>,
    analyticsTracker: AnalyticsTracker?,
    navController: NavController,
): @Composable ChartMetricSummaryScope.() -> Unit =
    {
        Title(
            title = summary.description,
            isLoading = isLoading.readBooleanState,
            onClick = returningCustomerRatioClickAction(analyticsTracker, summary, navController),
        )
    }

/**
 * insights.segmentCount(summary) supplies the count to ChartMetricSummaryAnimatedValue. Each value
 * passed to the content lambda is formatted with summary.formatValue before it is shown as Text.
 */
@Composable
private fun returningValueChartContent(
    surface: ChartMetricSummarySurface,
    insights: ShopCustomerInsightsChartData,
    summary: NewOrReturningCustomerRatioSummary,
): @Composable ChartMetricSummaryScope.() -> Unit =
    {
        surface.ChartMetricSummaryAnimatedValue(value = insights.segmentCount(summary)) { value ->
            Text(
                text = summary.formatValue(value),
            )
        }
    }
