/*
 * Handles a tap on a summary attribute by logging that attribute's own click info with the
 * timeframe state, then opening the summary bottom sheet for it.
 */
package dashboard.screen

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import analytics.AnalyticsTracker

internal class ChartAttributeClickAction(
    private val navController: NavController,
    private val analytics: AnalyticsTracker,
    private val timeframe: State<RealTimeDataTimeframe?>,
) {
    fun onAttributeClick(attribute: RealTimeShopPerformanceSummary) {
        analytics.trackEvent(timeframe, attribute.clickInfo)
        // The route is built from the tapped attribute itself, so its value decides which sheet
        // opens.
        navController.navigate(
            ScreenRoute.SummaryBottomSheetRoute(attribute).route
        )
    }
}
