package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.mypayment.precheck.MyPaymentVerificationViewModel
import mypayment.form.VerificationActions

/** The verification form (its screen's, com.linecorp.oaplus...form) under the name and parameters that the form's body calls. */
@Composable
internal fun MyPaymentVerificationForm(
    modifier: Modifier = Modifier,
    viewModel: MyPaymentVerificationViewModel,
    navEntry: NavController,
    actions: VerificationActions,
) = com.linecorp.oaplus.feature.mypayment.presentation.form.MyPaymentVerificationForm(modifier, viewModel, navEntry, actions)
