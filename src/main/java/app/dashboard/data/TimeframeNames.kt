package app.dashboard.data

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import data.fullName

/** A timeframe's name (data.fullName) under the getter name that the timeframe sheet reads. */
val RealTimeDataTimeframe.getFullName: String
    @Composable get() = fullName
