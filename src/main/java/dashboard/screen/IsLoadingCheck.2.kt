/*
 * Returns true while getSalesResult(state) is Loading, and false for every other Result.
 */
package dashboard.screen

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import app.insights.TotalSalesPerMonthChartData

internal class SalesIsLoadingCheck(
    private val state: State<Result<TotalSalesPerMonthChartData>>,
) : () -> Boolean {
    override fun invoke(): Boolean =
        getSalesResult(state) is Result.Loading
}
