/*
 * A no-argument callback that only pops the host controller's back stack; it writes nothing to the
 * form itself.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.navigation.NavHostController

private class SaveEditorAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
