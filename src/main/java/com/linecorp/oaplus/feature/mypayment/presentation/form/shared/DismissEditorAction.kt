/*
 * Each call pops one entry from the host controller's back stack; the Boolean result of
 * popBackStack is ignored.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.navigation.NavHostController

private class DismissEditorAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
