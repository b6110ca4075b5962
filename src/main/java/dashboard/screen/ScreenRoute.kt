/*
 * Defines the navigation routes of the real-time shop performance screen, all nested under a root
 * name taken from the screen key, and lets nested destinations fetch one shared view model.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import dashboard.viewmodel.RealTimeShopPerformanceViewModel

internal sealed class ScreenRoute(val route: String) {

    data object Main : ScreenRoute("$rootRouteName/chart")

    data object TimeframePicker : ScreenRoute("$rootRouteName/main/timeframe-picker")

    /**
     * The route embeds the value's toString, so a constant named X yields root/summary/X, which
     * fills the {type} argument of summaryRoute.
     */
    data class SummaryBottomSheet(private val enum: RealTimeShopPerformanceSummary)
        : ScreenRoute(route = "$rootRouteName/summary/$enum") {
        companion object {
            private val summaryRoutePattern = "$rootRouteName/summary/{type}"
            val summaryRoute get() = summaryRoutePattern
        }
    }

    companion object {
        private val rootRouteName = RealTimeShopPerformanceScreenKey.name

        /**
         * Returns the view model scoped to the root route's back stack entry,
         * so that all nested routes share the same instance.
         */
        @Composable
        fun getScreenViewModel(
            entry: NavBackStackEntry,
            navController: NavController,
        ): RealTimeShopPerformanceViewModel {
            // Keyed on entry so the lookup reruns only when the entry changes; getBackStackEntry
            // throws if the root route is absent.
            val backStackEntry = remember(entry) {
                navController.getBackStackEntry(rootRouteName)
            }
            return koinViewModel(viewModelStoreOwner = backStackEntry)
        }
    }
}
