package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import dashboard.viewmodel.MonthlyTrafficAcquisitionViewModel
import org.koin.androidx.compose.getViewModel

sealed class MonthlyTrafficAcquisitionRoutes(val route: String) {
    data object Main : MonthlyTrafficAcquisitionRoutes(
        "$rootRoute/main"
    )

    data object ColumnInfo : MonthlyTrafficAcquisitionRoutes(
        "$rootRoute/column-info"
    )

    /**
     * Nested under the main path, unlike ColumnInfo.
     */
    data object MonthPicker : MonthlyTrafficAcquisitionRoutes(
        "$rootRoute/main/month-picker"
    )

    data class TrafficSource(
        val source: TrafficAcquisitionSource
    ) : MonthlyTrafficAcquisitionRoutes(
        "$rootRoute/${source.value}/detail"
    ) {
        companion object {
            val detailRouteTemplate = "$rootRoute/{source}/detail"
        }
    }

    /** A source's info sheet under the name that the screen builds it by, with its route's pattern. */
    object TrafficSourceRoute {
        operator fun invoke(source: TrafficAcquisitionSource) = TrafficSource(source)
        val routePattern get() = TrafficSource.detailRouteTemplate
    }

    companion object {
        /** The routes under the names that the screen navigates by. */
        val MainRoute get() = Main
        val ColumnInfoRoute get() = ColumnInfo
        val MonthPickerRoute get() = MonthPicker

        /** The screens' shared view model ([getScreenViewModel]), as the screen binds it. */
        @Composable
        fun bind(entry: NavBackStackEntry, navController: NavController) = getScreenViewModel(entry, navController)

        /**
         * Every route in this class starts with this name.
         */
        val rootRoute = Screen.MonthlyTrafficAcquisition.name

        // The view model is scoped to the main route's back stack entry so all sub-screens share it.
        @Composable
        fun getScreenViewModel(
            entry: NavBackStackEntry,
            navController: NavController,
        ): MonthlyTrafficAcquisitionViewModel {
            // Keyed on entry, so the lookup runs again only when this screen's entry changes.
            val mainEntry = remember(entry) { navController.getBackStackEntry(Main.route) }
            return getViewModel(
                viewModelStoreOwner = mainEntry
            )
        }
    }
}
