/*
 * Builds a click handler for going back: each call logs a "click_back" event with the timeframe
 * State and then pops the back stack with navigateUp.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

@Composable
private fun BackClickAction(
    navController: NavController,
    analyticsTracker: AnalyticsTracker,
    timeframe: State<RealTimeDataTimeframe>,
): () -> Unit =
    {
        trackEventWithParams(
            analyticsTracker,
            timeframe,
            "click_back",
        )
        // Handle navigation back
        navController.navigateUp()
    }
