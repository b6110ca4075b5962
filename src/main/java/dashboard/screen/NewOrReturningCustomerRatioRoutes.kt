/*
 * Defines the navigation routes of the new-or-returning customer ratio flow, all under one base
 * route. It also resolves the view model those destinations share. A summary sheet route puts its
 * summary value in the path, and routePattern gives the template that such routes match, with a
 * type placeholder.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.NewOrReturningCustomerRatioViewModel
import org.koin.androidx.compose.koinNavViewModel

sealed class NewOrReturningCustomerRatioRoutes(
    val route: String
) {
    data object Main : NewOrReturningCustomerRatioRoutes("${baseRoute}/main")

    data class SummaryBottomSheet(
        val enum: NewOrReturningCustomerRatioSummary
    ) : NewOrReturningCustomerRatioRoutes("${baseRoute}/summary/$enum") {
        companion object {
            /**
             * A concrete SummaryBottomSheet route such as NewOrReturningCustomerRatio/summary/X
             * fills the {type} slot of this template, where X is the summary value's string form.
             */
            val routePattern: String
                get() = "${baseRoute}/summary/{type}"
        }
    }

    companion object {
        val baseRoute: String
            get() = "NewOrReturningCustomerRatio"

        @Composable
        fun getScreenViewModel(
            entry: NavBackStackEntry,
            navController: NavController
        ): NewOrReturningCustomerRatioViewModel {
            // The view model is scoped to the base route's back stack entry
            val backStackEntry =
                remember(entry) {
                    // Keyed on entry, so the lookup runs again only when the current entry
                    // changes. The base route must be on the back stack, or getBackStackEntry
                    // throws.
                    navController.getBackStackEntry(baseRoute)
                }
            // Keeping the view model in the base entry's store means every caller that resolves
            // that same entry gets the same instance for as long as the entry lives.
            val viewModel =
                koinNavViewModel<NewOrReturningCustomerRatioViewModel>(
                    viewModelStoreOwner = backStackEntry
                )
            return viewModel
        }
    }
}
