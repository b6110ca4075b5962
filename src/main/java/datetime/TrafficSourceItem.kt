package datetime

/** The month of a report (YearMonth), under the name that the top-selling products' routes take it by. */
typealias TrafficSourceItem = org.threeten.bp.YearMonth
