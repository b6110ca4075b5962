package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.dashboard.data.getFullName
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

/**
 * Holds the State rather than a value, so each call reads the timeframe current at that moment.
 */
private class TimeframeLabelFormatter(
    private val timeframe: State<RealTimeDataTimeframe?>,
) {
    // The label follows the current timeframe state, not the passed item.
    @Composable
    fun formatTimeframe(
        it: RealTimeDataTimeframe
    ): String = timeframe.getTimeframe().getFullName()
}
