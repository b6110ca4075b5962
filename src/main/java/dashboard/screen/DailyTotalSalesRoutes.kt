package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import dashboard.viewmodel.DailySalesSummary
import dashboard.viewmodel.DailyTotalSalesViewModel
import org.koin.androidx.compose.koinViewModel

internal sealed class DailyTotalSalesRoutes(
    private val route: String,
) {
    data object Main : DailyTotalSalesRoutes("$BASE_ROUTE/chart")

    data class SummaryBottomSheet(
        val enum: DailySalesSummary,
    ) : DailyTotalSalesRoutes("$BASE_ROUTE/summary/$enum") {
        companion object {
            val ROUTE_PATTERN: String = "$BASE_ROUTE/summary/{type}"
        }
    }

    fun getRoute(): String = route

    companion object {
        val BASE_ROUTE: String = "DailyTotalSales"

        /** The summary sheet's route under the name that the sheet's back action builds it by. */
        fun SummaryBottomSheetRoute(summary: DailySalesSummary) = SummaryBottomSheet(summary)

        /** The same, as the summary tiles name it. */
        fun SummaryDetail(summary: DailySalesSummary) = SummaryBottomSheet(summary)

        @Composable
        fun getScreenViewModel(
            entry: NavBackStackEntry,
            navController: NavController,
        ): DailyTotalSalesViewModel {
            // The view model is scoped to the graph's parent entry so that all destinations share it.
            val parentEntry =
                remember(entry) {
                    // getBackStackEntry throws IllegalArgumentException when BASE_ROUTE is not on
                    // the back stack, so call only inside that graph.
                    navController.getBackStackEntry(BASE_ROUTE)
                }
            return koinViewModel(
                viewModelStoreOwner = parentEntry,
            )
        }
    }
}
