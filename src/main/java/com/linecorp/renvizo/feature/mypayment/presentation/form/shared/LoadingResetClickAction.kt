/*
 * Serves as a click callback that launches a coroutine on the given scope. The loading flag is
 * reset only after hide() returns, so it stays set until the sheet has been hidden.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.bottomsheet.CouponListingState

/**
 * Hides the sheet, then clears the loading flag.
 */
internal class LoadingResetClickAction(
    private val scope: CoroutineScope,
    private val sheetState: CouponListingState,
    private val loading: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            loading.value = false
        }
    }
}
