package com.linecorp.renvizo.globalnotification.presentation.notificationlist

import analytics.AnalyticsEvent
import analytics.TrackingEvent
import androidx.lifecycle.LiveData
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.common.result.Result

/** An analytics event sent as the fragment's custom tracking event: view or click, under its tracking code. */
internal fun BaseFragment.sendCustomTrackingEvent(event: AnalyticsEvent) = sendCustomTrackingEvent(
    TrackingEvent(event.trackingCode.substringAfterLast('.'), event.trackingCode, event.params + ("screen" to event.screen))
)

/** A result the screen leaves to the fragment's common handling: errors are shown, success needs nothing. */
internal fun <T> BaseFragment.handle(liveData: LiveData<Result<T>>) = observe(liveData, null, null)
