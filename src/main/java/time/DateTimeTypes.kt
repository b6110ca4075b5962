package time

/** The app's names for the ThreeTen Backport's date-time types. */
typealias DateTime = org.threeten.bp.Instant
typealias Moment = org.threeten.bp.ZonedDateTime
typealias TimeValue = org.threeten.bp.LocalDateTime
typealias Timestamp = org.threeten.bp.Instant
