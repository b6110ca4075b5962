/*
 * Provides the navigation destination for picking a payout bank. invoke delegates to
 * PayoutEditorScreen, which reads the shared form state, the bank list result and the loading flow
 * from the view model and passes them to PayoutBankPickerScreen. Choosing a bank writes its id and
 * a settlement option into the form state, removes the errors for both fields and pops the back
 * stack. Closing pops without changes, and retry refreshes the bank source.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import com.linecorp.renvizo.core.common.result.unwrapResult
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo.SettlementOption
import fields.PayoutInfoField
import navigation.AppNavigator

/**
 * Bank picker navigation entry.
 */
internal class PayoutEditorContent(
    private val viewModel: PayoutInfoEditorViewModel,
    private val navigator: AppNavigator,
) : (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        PayoutEditorScreen(scope, entry)
    }

    @Composable
    fun PayoutEditorScreen(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ){
        val sharedFormState = viewModel.formState
        val catalogState = unwrapResult(viewModel.payoutBanksResult)
        val title = sharedFormState.inputText
        val items = catalogState.value
        val onClose: () -> Unit = { navigator.popBackStack() }
        val onRetry: () -> Unit = { viewModel.payoutBanks.refresh() }
        // Collecting loadingState as state recomposes this screen whenever it changes, which
        // drives the picker's isRefreshing indicator.
        val refreshShimmer by viewModel.loadingState
            .collectAsState()

        PayoutBankPickerScreen(title, items, { selectedBank ->
            // A new bank resets the settlement option to its first one and clears stale errors.
            sharedFormState.inputText = selectedBank.bankId
            // For example, a bank with options [A, B] stores A, and a bank with an empty option
            // list stores SettlementOption.Unknown.
            sharedFormState.validationStatus = selectedBank.settlementOptions.firstOrNull() ?: SettlementOption.Unknown
            val errorState = viewModel.errors
            errorState.remove(PayoutInfoField.BankId)
            errorState.remove(PayoutInfoField.SettlementOption)
            // Popping comes last, so the form and error updates are already applied when the
            // previous screen is shown.
            onClose()
        }, onClose, onRetry, isRefreshing = refreshShimmer)
    }
}
