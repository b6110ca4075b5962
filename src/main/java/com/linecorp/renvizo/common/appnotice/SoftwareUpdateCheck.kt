/*
 * Runs the app-update check once, logs its duration, and turns the returned update type into at
 * most one software-update event. A failed call or Skip ends without an event. An OS update
 * carries the remote minimum OS version, and a force or soft update becomes an app-update event
 * flagged by which of the two it was.
 */
package com.linecorp.renvizo.common.appnotice

import app.di8.Result
import app.update.AppUpdateType
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel.Event
import kotlin.time.measureTimedValue
import timber.log.Timber

internal suspend fun AppNoticeSchedulerViewModel.softwareUpdateCheck() {
    val wrapperSoftwareUpdate = measureTimedValue {
        getCheckAppUpdateUseCase.execute(Unit)
    }

    val softwareUpdateResult = wrapperSoftwareUpdate.value
    val softwareUpdateDuration = wrapperSoftwareUpdate.duration

    Timber.d(
        "Determining Software Update took: " +
                softwareUpdateDuration.inWholeMilliseconds + " ms."
    )

    if (softwareUpdateResult !is Result.Success) {
        return
    }
    val updateType = softwareUpdateResult.data.checkAppUpdate
    if (updateType == AppUpdateType.Skip) {
        return
    }

    val softwareUpdateEvent = when (updateType) {
        AppUpdateType.OsUpdate -> {
            Event.SoftwareUpdate.OsUpdate(
                androidMinVersion = softwareUpdateResult.data.remoteMinOsVersion,
            )
        }

        AppUpdateType.ForceUpdate, AppUpdateType.SoftUpdate -> {
            // A force or soft update without a remote app version ends the check with no event.
            val appVersion = softwareUpdateResult.data.remoteCurrentAppVersion
                ?: return

            Event.SoftwareUpdate.AppUpdate(
                newVersion = appVersion,
                isForceUpdate = (updateType == AppUpdateType.ForceUpdate)
            )
        }

        // Skip has already returned above, so this branch only keeps the when exhaustive; its null
        // also leads to no emission.
        AppUpdateType.Skip -> null
    } ?: return

    emitEvents(
        arrayOf<Event>(softwareUpdateEvent)
    )
}
