/*
 * Turns form text plus a loaded list into Compose State holding the matching entry. The lookup
 * reruns whenever the text or the list result changes, and blank text clears the state to null.
 */
package mypayment.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState

import app.mypayment.form.ChangeRequestFormState
import app.mypayment.form.MyPaymentFormState

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull

import quavotia.PayoutBank
import quavotia.ShopCategory

/**
 * Matches noteText against each category's code. For example, "A1" with a loaded list [B2, A1]
 * yields the A1 entry, and a list without A1 yields null.
 */
@Composable
fun rememberUpdatedShopCategoryState(
    state: ChangeRequestFormState,
    categories: Result<List<ShopCategory>>,
): State<ShopCategory?> = produceState<ShopCategory?>(null, state.noteText, categories) {
    if (state.noteText.isBlank()) {
        value = null
    } else {
        // If the list is empty and the load has not failed, value is left untouched, so the state
        // keeps its last result (null at first).
        when {
            // With no categories loaded, only a failed load falls back to the default
            categories.getOrNull().isNullOrEmpty() ->
                if (categories is Result.Error) value = ShopCategory.DEFAULT

            else -> value = categories.getOrNull()?.firstOrNull { it.code == state.noteText }
        }
    }
}

/**
 * Follows the same rule, keyed on bankId, except that inputText may be null, which clears the
 * state like blank text does.
 */
@Composable
fun rememberUpdatedPayoutBankState(
    state: MyPaymentFormState,
    payoutBanks: Result<List<PayoutBank>>,
): State<PayoutBank?> = produceState<PayoutBank?>(null, state.inputText, payoutBanks) {
    if (state.inputText.isNullOrBlank()) {
        value = null
    } else {
        when {
            // With no banks loaded, only a failed load falls back to the default
            payoutBanks.getOrNull().isNullOrEmpty() ->
                if (payoutBanks is Result.Error) value = PayoutBank.DEFAULT

            else -> value = payoutBanks.getOrNull()?.firstOrNull { it.bankId == state.inputText }
        }
    }
}
