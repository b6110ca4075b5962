package app.time

/** A point in time, as the ThreeTen Backport's Instant. */
typealias DateTime = org.threeten.bp.Instant

/** A point in time in a zone, as the ThreeTen Backport's ZonedDateTime. */
typealias Moment = org.threeten.bp.ZonedDateTime
