/*
 * A composable that renders the shop category picker from the shared verification form and the
 * loaded category result. Selecting a category goes through CategorySelectionHandler, which writes
 * to the form, clears the MCC error and pops. Back actions either pop to the juristic screen or
 * reset the whole form through the view model.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.VerificationFormState2
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ShopCategoryPickerScreen

class ThaiCategoryPickerContent(
    private val form: VerificationFormState2,
    private val viewModel: MyPaymentVerificationViewModel,
    private val categoryResultState: State<*>,
    private val errorMap: ErrorMap,
    private val navController: NavController,
    private val loadingState: State<*>,
) {
    @Composable
    operator fun invoke() {
        // The constructor properties are copied into locals, so the rest of the body reads only
        // these locals.
        val form = form
        val viewModel = viewModel
        val categoryResultState = categoryResultState
        val errorMap = errorMap
        val navController = navController

        // Derived values
        val selectedCategoryCode = form.validator.categoryCode
        // categoryResultState is typed State<*>, so the category list comes from the unwrapResult
        // extension rather than a typed read.
        val categories = categoryResultState.unwrapResult()

        // Navigation actions; only the reset action is remembered
        val onCategorySelected = CategorySelectionHandler(form, errorMap, navController)
        val onBackToJuristic = PopBackAction(navController)
        val onBackToConfirm =
            remember(viewModel) {
                // Keyed on viewModel, so a different view model yields a new ResetAction.
                ResetAction(viewModel)
            }

        ShopCategoryPickerScreen(
            selectedCategoryCode = selectedCategoryCode,
            categories = categories,
            onCategorySelected = onCategorySelected,
            onBackToJuristic = onBackToJuristic,
            onBackToConfirm = onBackToConfirm,
            isLoading = loadingState.getResultValue() is Result.Loading,
        )
    }
}
