/*
 * Click action that navigates navController to the route of TopSellingRoute.MonthPickerRoute, with
 * no options.
 */
package topsellingproducts

import androidx.navigation.NavController

private class ProductListNavAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(TopSellingRoute.MonthPickerRoute.route)
    }
}
