/*
 * Puts a back button in the app bar whose click goes through TimeframeBackClickAction, so going
 * back logs a "click_back" event with the timeframe state before popping the back stack.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import analytics.AnalyticsTracker

@Composable
private fun AppBarNavScope.ShopAppBarNavigation(navController: NavController, analytics: AnalyticsTracker, timeframe: State<RealTimeDataTimeframe?>) {
    BackButton(onClick = TimeframeBackClickAction(navController = navController, analytics = analytics, timeframe = timeframe)::onClick)
}
