/*
 * Navigates to the business category selector route each time it is invoked, as a no-argument
 * callback.
 */
package account.createaccount.screen

import kotlin.jvm.internal.Lambda
import navhost.HostNavController

// Opens the business category selector screen.
internal class BusinessCategoryNavigation(
    private val navController: HostNavController
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.navigate("BusinessCategorySelector")
    }
}
