/*
 * Handles a save request: it validates the form through the view model and records the outcome as
 * a save_payout_info analytics event with a success parameter. It then either calls onSaved or
 * scrolls to the first field that still has an error.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import analytics.AnalyticsEvents
import analytics.AnalyticsTracker
import bringintoview.BringIntoViewManager
import form.PayoutField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PayoutInfoSaveAction(
    private val viewModel: PayoutInfoEditorViewModel,
    private val analyticsTracker: AnalyticsTracker?,
    private val channelId: String,
    private val onSaved: () -> Unit,
    private val scope: CoroutineScope,
    private val bringIntoViewManager: BringIntoViewManager,
) {
    private fun save() {
        val isFormValid: Boolean = viewModel.validateForm()
        // Tracking is skipped when no tracker is given. Validation has already run, so the event
        // reports the same result that picks the branch below.
        analyticsTracker?.let { tracker ->
            AnalyticsEvents.track(
                tracker = tracker,
                channelId = channelId,
                event = "save_payout_info",
                params = "success" to isFormValid.toString()
            )
        }
        if (isFormValid) {
            onSaved()
        } else {
            // The first failing field follows the declaration order of PayoutField entries, not
            // screen position. If no entry has errors, the coroutine returns without scrolling.
            scope.launch {
                // Scroll to the first field that has errors
                val firstField: PayoutField = PayoutField.entries.firstOrNull { viewModel.errors[it].isNotEmpty() }
                    ?: return@launch
                bringIntoViewManager.bringTo(key = firstField)
            }
        }
    }
}
