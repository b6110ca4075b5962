/*
 * A no-argument callback that pops the top entry off the given host controller's back stack.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.navigation.NavHostController

private class CloseEditorAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
