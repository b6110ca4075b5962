/*
 * Builds the clipboard text for one metric. When invoked, it reads the current performance result
 * from the state, extracts this summary's metric value and returns "label: formatted value".
 */
package dashboard.screen

import androidx.compose.runtime.State
import app.clipboard.ClipboardPayload
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.unwrap
import dashboard.metrics.RealTimeShopPerformance
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import dashboard.viewmodel.extractMetricValue
import dashboard.viewmodel.formatMetric

internal class TimeframeLabelProvider(
    private val summary: RealTimeShopPerformanceSummary,
    private val label: String,
    private val state: State<Result<RealTimeShopPerformance>>,
) : () -> ClipboardPayload {

    override fun invoke(): ClipboardPayload {
        val data = state.value.unwrap()
        // When unwrap gives null, value is also null, and formatMetric is still called with it to
        // produce the text.
        val value = data?.let { it.extractMetricValue(summary) }

        return ClipboardPayload(
            "$label: ${summary.formatMetric(value)}"
        )
    }
}
