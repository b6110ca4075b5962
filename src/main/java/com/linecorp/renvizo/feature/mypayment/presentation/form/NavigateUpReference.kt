/*
 * Offers the same navigate-up step both as a named method and as a Function0 invocation for
 * callers that take either form.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.navigation.NavController

internal class NavigateUpReference(
    private val navController: NavController,
) : Function0<Unit> {
    fun navigateUp() {
        navController.navigateUp()
    }

    override fun invoke() {
        navigateUp()
    }
}
