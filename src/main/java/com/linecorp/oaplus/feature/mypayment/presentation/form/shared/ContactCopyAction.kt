/*
 * Click handler with two steps. It logs a "contact_cc" event under the given name with the address
 * editor's current map, then opens customer contact from the stored context.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import android.content.Context
import analytics.AnalyticsTracker
import analytics.logEvent
import common.openCustomerContact
import address.tracking.AddressEditorEventMap

internal class ContactCopyAction(
    private val tracker: AnalyticsTracker?,
    private val name: String,
    private val addressEditor: AddressEditorEventMap,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // When the tracker is null the event is skipped, but customer contact still opens.
        tracker?.logEvent(name, "contact_cc", addressEditor.getMap())
        context.openCustomerContact()
    }
}
