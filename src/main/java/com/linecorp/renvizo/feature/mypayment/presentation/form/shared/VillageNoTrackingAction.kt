/*
 * Callback that logs eventName with the soi entry and extras taken from the address event map.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import eventlog.AnalyticsTracker
import eventlog.track
import address.tracking.AddressEditorEventMap

internal class VillageNoTrackingAction(
    private val analytics: AnalyticsTracker?,
    private val eventName: String,
    private val addressEvents: AddressEditorEventMap
) : () -> Unit {
    override fun invoke() {
        // A null tracker skips the call without evaluating its arguments; a null soi entry returns
        // from invoke before track runs.
        analytics?.track(
            eventName,
            addressEvents.soi ?: return,
            addressEvents.extras,
        )
    }
}
