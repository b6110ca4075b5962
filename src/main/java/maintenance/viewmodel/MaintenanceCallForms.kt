package maintenance.viewmodel

import app.maintenance.ChatSlot
import org.threeten.bp.Instant

/** A maintenance entry under the names the view model gives its fields (the feature's ref, its schedule, its summary). */
fun Maintenance(
    id: String,
    featureType: String,
    scheduledAt: Instant,
    completedAt: Instant,
    summaryMessage: String,
    hasShownBeforeSchedule: Boolean,
    hasShownDuringSchedule: Boolean,
    hasShownAfterSchedule: Boolean,
    timeFetched: Instant,
) = app.maintenance.Maintenance(
    id, featureType, scheduledAt, completedAt, summaryMessage,
    hasShownBeforeSchedule, hasShownDuringSchedule, hasShownAfterSchedule, timeFetched,
)
