/*
 * Bundles everything submitAddressDetail needs so the submission can be triggered as a no-argument
 * callback. Invoking the object and calling submitAddress follow the same path. The coroutine
 * scope, bring-into-view manager and onDone are handed to that function unchanged.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import bringintoview.BringIntoViewManager
import address.tracking.AddressEditorEventMap
import com.linecorp.oaplus.tracking.EventTracker
import kotlinx.coroutines.CoroutineScope

private class SubmitAddressAction(
    private val viewModel: AddressEditorViewModel,
    private val tracker: EventTracker,
    private val channelId: String,
    private val eventMap: AddressEditorEventMap,
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
    private val bringIntoViewManager: BringIntoViewManager,
) : () -> Unit {
    fun submitAddress() {
        submitAddressDetail(viewModel, tracker, channelId, eventMap, onDone, scope, bringIntoViewManager)
    }

    override fun invoke() = submitAddress()
}
