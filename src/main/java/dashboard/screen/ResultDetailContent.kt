/*
 * Reads the shared sales chart result and formats the loaded summary's total as time-range text.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.insights.TotalSalesPerMonthChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import compose.timeRangeText

internal class ResultDetailContent(
    private val state: State<Result<TotalSalesPerMonthChartData>>,
) {
    @Composable
    operator fun invoke() {
        val summary = state.value.getOrNull()

        // The receiver is null whenever the result holds no loaded value.
        summary?.total.timeRangeText()
    }
}
