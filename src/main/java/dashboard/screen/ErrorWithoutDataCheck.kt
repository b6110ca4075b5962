/*
 * Reports whether the loaded summary result is an error that carries no value. An error that still
 * holds data does not count.
 */
package dashboard.screen

import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import app.insights.TotalAccumulativeSalesPerMonthChartData

internal class ErrorWithoutDataCheck(
    private val summaryState: State<Result<TotalAccumulativeSalesPerMonthChartData>>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return getLoadedResultState(summaryState) is Result.Error<*> &&
            getLoadedResultState(summaryState).valueOrNull() == null
    }
}
