/*
 * Wraps a NavController as a () -> Unit callback that navigates up when invoked.
 */
package mypayment.form

import androidx.navigation.NavController

class NavigateUpAction(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        performNavigateUp()
    }

    private fun performNavigateUp() {
        navController.navigateUp()
    }
}
