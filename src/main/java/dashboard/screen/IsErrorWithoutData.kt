/*
 * True only when the monthly result is an Error and dataOrNull returns null for it. An Error that
 * still yields data gives false.
 */
package dashboard.screen

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import app.insights.TotalSalesPerMonthChartData

internal class IsErrorWithoutData(
    private val state: State<Result<TotalSalesPerMonthChartData>>,
) : () -> Boolean {
    override fun invoke(): Boolean =
        getMonthlyResult(state) is Result.Error<*> && dataOrNull(getMonthlyResult(state)) == null
}
