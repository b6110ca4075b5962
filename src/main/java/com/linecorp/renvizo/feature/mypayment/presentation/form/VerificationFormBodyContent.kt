/*
 * Shows either a full-size loading placeholder or the verification form. Once loaded, the form
 * sits in a full-width column that scrolls vertically. Its subtree can read the screen name
 * through LocalScreenName. The view model, nav controller and actions pass through unchanged.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import loading.FormSectionLoadingPlaceholder
import tracking.LocalScreenName
import mypayment.form.VerificationActions
import app.mypayment.precheck.MyPaymentVerificationViewModel

// Loading placeholder, or the scrollable form with the screen name provided to it.
internal class VerificationFormBodyContent(
    private val screenName: String,
    private val viewModel: MyPaymentVerificationViewModel,
    private val navEntry: NavController,
    private val actions: VerificationActions,
) {
    @Composable
    fun renderFormBody(isLoading: Boolean) {
        // When isLoading turns true, the column leaves composition, so its remembered scroll state
        // is dropped. The form then starts again at the top.
        if (isLoading) {
            FormSectionLoadingPlaceholder(modifier = Modifier.fillMaxSize())
        } else {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth(),
            ) {
                // Composables under the form that read LocalScreenName get this screen's name
                // without it being passed as a parameter.
                CompositionLocalProvider(LocalScreenName provides screenName) {
                    VerificationFormContent(viewModel = viewModel, navEntry = navEntry, actions = actions).renderContent()
                }
            }
        }
    }
}
