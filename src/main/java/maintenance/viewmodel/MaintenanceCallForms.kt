package maintenance.viewmodel

import app.maintenance.ChatSlot
import mf0.d_2

/** A maintenance entry under the names the view model gives its fields (the feature's ref, its schedule, its summary). */
fun Maintenance(
    id: String,
    featureType: String,
    scheduledAt: d_2,
    completedAt: d_2,
    summaryMessage: String,
    hasShownBeforeSchedule: Boolean,
    hasShownDuringSchedule: Boolean,
    hasShownAfterSchedule: Boolean,
    timeFetched: d_2,
) = app.maintenance.Maintenance(
    id, featureType, scheduledAt, completedAt, summaryMessage,
    hasShownBeforeSchedule, hasShownDuringSchedule, hasShownAfterSchedule, timeFetched,
)
