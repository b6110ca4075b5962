package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import dashboard.viewmodel.RealTimeViewByProductViewModel
import org.koin.androidx.compose.koinViewModel

sealed class RealTimeViewByProductRoutes(val route: String) {

    companion object {

        /**
         * Parent route name. The child routes below are paths under it, such as "<name>/main".
         */
        val defaultRouteName: String = getTab().name

        @Composable
        fun getScreenViewModel(
            entry: NavBackStackEntry,
            navController: NavController,
        ): RealTimeViewByProductViewModel {
            // The view model is scoped to the back stack entry of the parent route.
            val backStackEntry = remember(entry) {
                // getBackStackEntry throws if no entry with this route is on the back stack, so
                // this only works from destinations nested under it. Keyed on entry so the lookup
                // reruns only when the entry changes.
                navController.getBackStackEntry(defaultRouteName)
            }

            // Main and TimeframePicker therefore receive one shared instance while the parent
            // entry stays on the back stack.
            return koinViewModel<RealTimeViewByProductViewModel>(
                viewModelStoreOwner = backStackEntry,
            )
        }

        /** The routes and the shared view model under the names that the report's screen reads them by. */
        val MainRoute: RealTimeViewByProductRoutes get() = Main
        val TimeframePickerRoute: RealTimeViewByProductRoutes get() = TimeframePicker

        @Composable
        fun viewModelFor(navBackStackEntry: NavBackStackEntry, navController: NavController) =
            getScreenViewModel(navBackStackEntry, navController)
    }

    data object Main : RealTimeViewByProductRoutes("$defaultRouteName/main")

    data object TimeframePicker : RealTimeViewByProductRoutes("$defaultRouteName/main/timeframe-picker")
}

/** The routes under the name that the report's screen gives them. */
typealias RealTimeViewRoute = RealTimeViewByProductRoutes
