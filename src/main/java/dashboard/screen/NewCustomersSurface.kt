/*
 * Renders the new-customers card as a ChartMetricSummary: a title that opens the summary bottom
 * sheet when clicked, and a value that shows the new-customer segment count from the insights.
 * NewCustomerCard inverts visible into an isLoading State through rememberUpdatedState, and
 * newCustomersSurface passes that State to the title slot. The insights go only to the value slot.
 * The factory returns a composable lambda, which the card calls at once with
 * ChartMetricSummarySurface and its data.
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
internal fun NewCustomerCard(data: ShopCustomerInsightsChartData, visible: Boolean, analyticsTracker: AnalyticsTracker?, navController: NavController) =
    newCustomersSurface(androidx.compose.runtime.rememberUpdatedState(!visible), analyticsTracker, navController)(ChartMetricSummarySurface, data)

/**
 * Both slots are given NewOrReturningCustomerRatioSummary.NewCustomers, so the title and the
 * number describe the same segment. isLoading is passed as a State rather than a value, so the
 * title lambda reads it only when it runs.
 */
@Composable
private fun newCustomersSurface(
    isLoading: State<Boolean>,
    analyticsTracker: AnalyticsTracker?,
    navController: NavController,
): @Composable (ChartMetricSummarySurface, ShopCustomerInsightsChartData) -> Unit =
    { surface, insights ->
        ChartMetricSummary(
            chartContent =
                newCustomersChartContent(
                    summary = NewOrReturningCustomerRatioSummary.NewCustomers,
                    isLoading = isLoading,
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                ),
            valueContent =
                valueChartContent(
                    surface = surface,
                    insights = insights,
                    summary = NewOrReturningCustomerRatioSummary.NewCustomers,
                ),
        )
    }

/**
 * Title comes from the ChartMetricSummaryScope receiver. Its onClick is built by
 * customerRatioClickAction, which logs the click when a tracker exists and then navigates to the
 * summary's bottom sheet.
 */
@Composable
private fun newCustomersChartContent(
    summary: NewOrReturningCustomerRatioSummary,
    isLoading: State<Boolean>,
    analyticsTracker: AnalyticsTracker?,
    navController: NavController,
): @Composable ChartMetricSummaryScope.() -> Unit =
    {
        Title(
            title = summary.description,
            isLoading = isLoading.readBooleanState,
            onClick = customerRatioClickAction(analyticsTracker, summary, navController),
        )
    }

/**
 * The count taken from insights.segmentCount(summary) is handed to
 * ChartMetricSummaryAnimatedValue. Its content lambda formats each value it receives with
 * summary.formatValue, so the card never shows the raw count.
 */
@Composable
private fun valueChartContent(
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
