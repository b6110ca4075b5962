package app.dashboard.chart

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height

/** The monthly average order per customer's marker (VolumeMarkerView: the month's orders per customer). */
internal typealias MonthlyMarker = VolumeMarkerView

/** A height given as a Dp's raw value. */
fun Modifier.height(height: Float): Modifier = height(Dp(height))
