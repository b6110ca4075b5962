package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.dashboard.data.getFullName
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe

/**
 * Holds the State rather than a value.
 */
private class TimeframeLabelFormatter(
    private val timeframe: State<RealTimeDataTimeframe?>,
) {
    // The label follows the passed item.
    @Composable
    fun formatTimeframe(
        it: RealTimeDataTimeframe
    ): String = it.getFullName()
}
