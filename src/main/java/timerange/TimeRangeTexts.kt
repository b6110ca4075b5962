package timerange

import androidx.compose.runtime.Composable
import app.common2.LocalDateRange

/** A chart's date range as text (compose.TimeRangeText), as the monthly order volume's header calls it. */
@Composable
fun LocalDateRange?.timeRangeText() = compose.TimeRangeText(range = this)
