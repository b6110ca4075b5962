/*
 * Shows the last-update description text, filling its content slot with the fetched-time text that
 * ChartStatusContent derives from the same performance result.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import dashboard.compose.component.lastUpdateDescriptionText
import dashboard.metrics.RealTimeShopPerformance

private class ChartHost(
    private val result: State<Result<RealTimeShopPerformance>>,
) {
    @Composable
    operator fun invoke() {
        lastUpdateDescriptionText(
            content = { ChartStatusContent(result)() }
        )
    }
}
