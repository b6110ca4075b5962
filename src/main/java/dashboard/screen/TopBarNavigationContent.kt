/*
 * Builds the top bar's navigation slot as a back button that logs "click_back" with the timeframe
 * State and then navigates up.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

/**
 * Repeats the tracking and navigation of BackClickAction, so a change to the back event name or
 * step order must be made in both places.
 */
@Composable
private fun TopBarNavigationContent(
    navController: NavController,
    analyticsTracker: AnalyticsTracker,
    timeframe: State<RealTimeDataTimeframe>,
): @Composable AppBarNavScope.() -> Unit =
    {
        BackButton(
            onClick = { // Handle navigation back
                trackEventWithParams(
                    analyticsTracker,
                    timeframe,
                    "click_back",
                )
                navController.navigateUp()
            },
        )
    }
