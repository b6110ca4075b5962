/*
 * Maps a visitor result to one summary metric's numeric value, used as the animated value in
 * ResultContent. A failed result gives null from getOrNull, and getMetricValue then decides the
 * output for that null receiver.
 */
package dashboard.screen

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import dashboard.metrics.RealTimeVisitorsInfo
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.getMetricValue

internal class ResultToTimestamp(
    private val summary: RealTimeVisitorsSummary,
    private val resultState: State<Result<RealTimeVisitorsInfo>>,
) : Function1<Result<RealTimeVisitorsInfo>, Long?> {
    override fun invoke(result: Result<RealTimeVisitorsInfo>): Long? {
        // Reads the current state instead of the passed result.
        return resultState.read().getOrNull().getMetricValue(summary)
    }
}
