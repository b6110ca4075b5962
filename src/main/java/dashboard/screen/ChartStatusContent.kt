/*
 * Shows the fetch time of the secondary performance result in real-time style; a null from
 * getOrNull is passed on to timeFetchedText unchanged.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import compose.timeFetchedText
import dashboard.metrics.RealTimeShopPerformance

internal class ChartStatusContent(
    private val result: State<Result<RealTimeShopPerformance>>,
) {
    @Composable
    operator fun invoke() {
        result.getSecondaryResult().getOrNull().timeFetchedText(isRealTime = true)
    }
}
