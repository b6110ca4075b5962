package time

/** The app's names for java.time's types. */
typealias DateTime = java.time.Instant
typealias Moment = java.time.ZonedDateTime
