package datetime

/** The app's names for java.time's types. */
typealias DateTime = java.time.Instant
typealias Moment = java.time.ZonedDateTime
typealias LocalDate = java.time.LocalDate
typealias ZoneId = java.time.ZoneId
typealias YearMonth = java.time.YearMonth
