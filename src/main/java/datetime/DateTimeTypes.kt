package datetime

/** The app's names for the ThreeTen Backport's types, which the app's date code uses throughout. */
typealias DateTime = org.threeten.bp.Instant
typealias Moment = org.threeten.bp.ZonedDateTime
typealias LocalDate = org.threeten.bp.LocalDate
typealias ZoneId = org.threeten.bp.ZoneId
typealias YearMonth = org.threeten.bp.YearMonth
