/*
 * Navigates to the business sub-category selector route each time it is invoked, as a no-argument
 * callback.
 */
package account.createaccount.screen

import kotlin.jvm.internal.Lambda
import navhost.HostNavController

// Opens the business sub-category selector screen.
internal class BusinessSubCategoryNavigation(
    private val navController: HostNavController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.navigate("BusinessSubCategorySelector")
    }
}
