/*
 * Close handler that only navigates up, leaving all form state and errors as they were.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController

internal class NavigateUpOnClose(
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigateUp()
    }
}
