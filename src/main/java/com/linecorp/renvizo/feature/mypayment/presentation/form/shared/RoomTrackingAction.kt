package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import eventlog.AnalyticsTracker
import eventlog.track
import address.tracking.AddressEditorEventMap

internal class RoomTrackingAction(
    private val analytics: AnalyticsTracker?,
    private val eventName: String,
    private val addressEvents: AddressEditorEventMap
) : () -> Unit {
    override fun invoke() {
        // Skips tracking when analytics or addressEvents.houseNo is null; the elvis return
        // exits invoke early.
        analytics?.track(
            eventName,
            addressEvents.houseNo ?: return,
            addressEvents.extras,
        )
    }
}
