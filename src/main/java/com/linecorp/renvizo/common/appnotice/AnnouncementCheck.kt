/*
 * Runs the announcement use case once and logs how long it took. It emits a single Announcement
 * event only when the call succeeds with a non-empty list; a failure or an empty list ends the
 * check without an event.
 */
package com.linecorp.renvizo.common.appnotice

import app.di8.Result
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel.Event
import kotlin.time.measureTimedValue
import timber.log.Timber

internal suspend fun AppNoticeSchedulerViewModel.announcementCheck() {
    val wrapper = measureTimedValue {
        getAnnouncementUseCase.execute(Unit)
    }

    val announcementsResult = wrapper.value
    val announcementDuration = wrapper.duration

    Timber.d(
        "Determining Announcements took: " +
                announcementDuration.inWholeMilliseconds + " ms."
    )

    if (announcementsResult !is Result.Success) {
        return
    }
    if (announcementsResult.data.isEmpty()) {
        return
    }
    emitEvents(arrayOf<Event>(Event.Announcement))
}
