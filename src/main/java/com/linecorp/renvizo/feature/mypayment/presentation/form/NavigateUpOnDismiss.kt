/*
 * Dismiss handler that pops the navigation stack and does nothing else.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController

internal class NavigateUpOnDismiss(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
