package app.traffic

/** The month of a report (YearMonth), under the name that the product insight's view model takes it by. */
typealias TrafficSourceItem = org.threeten.bp.YearMonth
