package dailysales

import app.insights.HourlyRevenueData
import dashboard.viewmodel.extractValue as summaryValue

/** The daily sales' summaries and their figure (dashboard.viewmodel's) under the names the daily sales' summary sheet uses. */
typealias SummaryType = dashboard.viewmodel.DailySalesSummary

fun HourlyRevenueData?.extractValue(type: SummaryType) = summaryValue(type)
