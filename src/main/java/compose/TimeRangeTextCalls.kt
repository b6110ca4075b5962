package compose

import androidx.compose.runtime.Composable
import app.common2.LocalDateRange

/** TimeRangeText in the lower-case forms that the dashboard's summaries call: the range passed, or as the receiver. */
@Composable
fun timeRangeText(timeRange: LocalDateRange?) = TimeRangeText(range = timeRange)

@Composable
@JvmName("timeRangeTextOf")
fun LocalDateRange?.timeRangeText() = TimeRangeText(range = this)

/** When the data was fetched ([TimeFetchedText]), as the real-time charts call it on their data: with [isRealTime] the hour and minute follow the date. */
@Composable
fun displayable.TimeFetchable?.timeFetchedText(isRealTime: Boolean) = TimeFetchedText(this, isThaiYear = isRealTime)
