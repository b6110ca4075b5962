/*
 * Maps a stored MaintenanceEntity to the Maintenance model, passing every field by position in
 * declaration order.
 */
package com.linecorp.renvizo.core.database.model

import app.maintenance.Maintenance

fun MaintenanceEntity.asExternalModel(): Maintenance {
    return Maintenance(
        id,
        ref,
        startAt,
        endAt,
        description,
        hasShownBeforeSchedule,
        hasShownDuringSchedule,
        hasShownAfterSchedule,
        timeFetched
    )
}
