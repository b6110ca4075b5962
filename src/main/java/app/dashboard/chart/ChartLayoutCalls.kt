package app.dashboard.chart

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height

/** The monthly average order per customer's marker (VolumeMarkerView: the month's orders per customer). */
internal typealias MonthlyMarker = VolumeMarkerView

/** A chart's height given as a Dp's raw value (ChartDefaults.chartWidth), as the monthly charts lay out their views. */
fun Modifier.height(height: Float): Modifier = height(Dp(height))
