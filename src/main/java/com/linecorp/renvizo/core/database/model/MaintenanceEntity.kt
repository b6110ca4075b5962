package com.linecorp.renvizo.core.database.model

import app.common2.DateFormats
import datetime.DateTime
import displayable.TimeFetchable
import kotlin.time.Duration

/**
 * Maintenance data.
 *
 * @property id A unique identifier
 * @property ref Reference of the object related to the maintenance.
 * @property startAt The start date of maintenance event.
 * @property endAt The end date of maintenance event.
 * @property description The contents of maintenance event.
 * @property hasShownBeforeSchedule The UI state of Pre-maintenance notification UI
 * @property hasShownDuringSchedule The UI state of Off-air-maintenance notification UI
 * @property hasShownAfterSchedule The UI state of Maintenance completed notification UI
 * @property timeFetched The time the data was fetched.
 */
data class MaintenanceEntity(
    val id: String,
    val ref: String,
    val startAt: DateTime,
    val endAt: DateTime,
    val description: String,
    val hasShownBeforeSchedule: Boolean,
    val hasShownDuringSchedule: Boolean,
    val hasShownAfterSchedule: Boolean,
    override var timeFetched: DateTime
) : TimeFetchable {

    /**
     * Only timeFetched is checked, so the schedule dates and shown flags never affect whether a
     * refetch is due. Because timeFetched is a var, overwriting it after a refresh changes what
     * later calls return.
     */
    fun isOldEnoughToFetch(fetchTimeInterval: Duration): Boolean {
        return DateFormats.isOlderThan(timeFetched, fetchTimeInterval)
    }
}
