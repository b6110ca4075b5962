/*
 * Click action that navigates navController to the route of TopSellingRoute.ColumnInfoRoute.
 */
package topsellingproducts

import androidx.navigation.NavController

private class NavigateToRouteAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(TopSellingRoute.ColumnInfoRoute.route)
    }
}
