/*
 * Click handler that logs an analytics event under the given name. It passes the editor's
 * villageNo value and its full map as the remaining arguments.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import analytics.AnalyticsTracker
import analytics.logEvent
import address.tracking.AddressEditorEventMap

internal class CopySecondaryFieldAction(
    private val tracker: AnalyticsTracker?,
    private val name: String,
    private val addressEditor: AddressEditorEventMap,
) : () -> Unit {
    override fun invoke() {
        // Nothing is logged when villageNo is null, because the elvis return exits first. A null
        // tracker skips the call entirely.
        tracker?.logEvent(name, addressEditor.villageNo ?: return, addressEditor.getMap())
    }
}
