package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel
import dashboard.viewmodel.RealTimeVisitorsByEntrySourceViewModel

sealed class RealTimeVisitorsByEntrySourceRoutes(
    val route: String
) {
    /** The route in the function form that the report's screen calls. */
    fun route(): String = route

    data object Main : RealTimeVisitorsByEntrySourceRoutes("${routeName}/main")

    data object TimeframePicker : RealTimeVisitorsByEntrySourceRoutes("${routeName}/main/timeframe-picker")

    companion object {
        /**
         * Main and TimeframePicker build their routes from this name, so renaming the tab changes
         * every route.
         */
        val routeName: String = getSourceTab().name

        @Composable
        fun getScreenViewModel(
            entry: NavBackStackEntry,
            navController: NavHostController
        ): RealTimeVisitorsByEntrySourceViewModel {
            // The view model is scoped to the graph's entry so all screens of the graph share it
            val parentEntry = remember(entry) {
                // getBackStackEntry throws if no entry with this route is on the back stack.
                // remember(entry) repeats the lookup only when entry changes.
                navController.getBackStackEntry(routeName)
            }
            return koinViewModel(viewModelStoreOwner = parentEntry)
        }

        /** The routes, the graph's route and the shared view model under the names that the report's screen reads them by. */
        val MainRoute: RealTimeVisitorsByEntrySourceRoutes get() = Main
        val TimeframePickerRoute: RealTimeVisitorsByEntrySourceRoutes get() = TimeframePicker

        fun graphRoute(): String = routeName

        @Composable
        fun viewModel(entry: NavBackStackEntry, navController: NavHostController) = getScreenViewModel(entry, navController)
    }
}

/** The routes under the name that the report's screen gives them. */
typealias EntrySourceRoute = RealTimeVisitorsByEntrySourceRoutes
