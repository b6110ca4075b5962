/*
 * Retry handler that, despite its name, only navigates up and retries nothing itself.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController

internal class NavigateUpOnRetry(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
