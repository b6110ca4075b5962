/*
 * Answers whether the summary result, as getResultState reports it, is currently in the Loading
 * state.
 */
package dashboard.screen

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import app.insights.TotalAccumulativeSalesPerMonthChartData

internal class IsLoadingCheck(
    private val summaryState: State<Result<TotalAccumulativeSalesPerMonthChartData>>,
) : () -> Boolean {
    override fun invoke(): Boolean = getResultState(summaryState) is Result.Loading
}
