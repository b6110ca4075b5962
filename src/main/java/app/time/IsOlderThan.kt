package app.time

import org.threeten.bp.temporal.ChronoUnit

/** Whether this time lies further back than [delayDays] days before now. */
fun DateTime.isOlderThan(delayDays: Long): Boolean = isBefore(DateTime.now().minus(delayDays, ChronoUnit.DAYS))
