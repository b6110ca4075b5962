package summary

import androidx.compose.runtime.Composable
import app.common2.LocalDateRange

/** A monthly chart's header text: the months that its summary covers (compose.TimeRangeText). */
@Composable
fun LocalDateRange?.SummaryHeader() = compose.TimeRangeText(range = this)

/** The conversion-rate chart's header text: the months from its first to its last data point. */
@Composable
fun ConversionRateSummary(data: app.insights.ChatOrStorefrontConversionRateData?) =
    compose.TimeRangeText(range = data?.dataPoints?.map { it.date }?.takeIf { it.isNotEmpty() }?.let { LocalDateRange(it.min(), it.max()) })
