/*
 * Hands the view model, nav controller and actions straight to MyPaymentVerificationForm. It keeps
 * no state of its own, so building a new instance on each recomposition creates only this wrapper.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import mypayment.form.VerificationActions
import app.mypayment.precheck.MyPaymentVerificationViewModel

// The verification form inside the scrollable column.
internal class VerificationFormContent(
    private val viewModel: MyPaymentVerificationViewModel,
    private val navEntry: NavController,
    private val actions: VerificationActions,
) {
    @Composable
    fun renderContent() {
        // The form fills the width of the scrolling column, and its height follows its content.
        MyPaymentVerificationForm(
            modifier = Modifier.fillMaxWidth(),
            viewModel = viewModel,
            navEntry = navEntry,
            actions = actions,
        )
    }
}
