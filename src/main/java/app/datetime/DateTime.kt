package app.datetime

/** A point in time, as the ThreeTen Backport's Instant. */
typealias DateTime = org.threeten.bp.Instant
