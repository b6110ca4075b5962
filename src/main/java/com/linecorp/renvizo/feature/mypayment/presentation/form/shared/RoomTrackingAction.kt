package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import eventlog.AnalyticsTracker
import eventlog.track
import address.tracking.AddressEditorEventMap

private class RoomTrackingAction(
    private val analytics: AnalyticsTracker?,
    private val eventName: String,
    private val addressEvents: AddressEditorEventMap
) : () -> Unit {
    override fun invoke() {
        // Skips tracking when analytics or addressEvents.houseNumber is null; the elvis return
        // exits invoke early.
        analytics?.track(
            eventName,
            addressEvents.houseNumber ?: return,
            addressEvents.extras,
        )
    }
}
