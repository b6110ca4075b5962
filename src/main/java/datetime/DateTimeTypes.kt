package datetime

/** The app's names for the ThreeTen Backport's date-time types. */
typealias DateTime = org.threeten.bp.Instant
typealias Moment = org.threeten.bp.ZonedDateTime
typealias LocalDate = org.threeten.bp.LocalDate
typealias ZoneId = org.threeten.bp.ZoneId
typealias YearMonth = org.threeten.bp.YearMonth
typealias TimeValue = org.threeten.bp.LocalDateTime
