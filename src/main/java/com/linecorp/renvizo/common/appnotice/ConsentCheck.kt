/*
 * Asks the consent use case whether consent has been accepted and logs how long the call took. It
 * emits a Consent event only on a successful false answer; a failed call emits nothing.
 */
package com.linecorp.renvizo.common.appnotice

import app.di8.Result
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel.Event
import kotlin.time.measureTimedValue
import timber.log.Timber

internal suspend fun AppNoticeSchedulerViewModel.consentCheck() {
    val wrapperConsent = measureTimedValue {
        getCheckAcceptConsentUseCase.checkAcceptConsent()
    }

    val consentResultTimestamp = wrapperConsent.value
    val consentDuration = wrapperConsent.duration

    Timber.d(
        "Determining Consent took: " +
                consentDuration.inWholeMilliseconds + " ms."
    )

    if (consentResultTimestamp !is Result.Success) {
        return
    }

    if (!consentResultTimestamp.data) {
        emitEvents(arrayOf<Event>(Event.Consent))
    }
}
