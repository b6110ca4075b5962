package model

/** The month that the monthly product performance is paged for, under the name its mediator imports. */
typealias TrafficSourceItem = org.threeten.bp.YearMonth
