/*
 * Reports whether the segment summary is in an error state that carries no data to show.
 */
package dashboard.screen

import androidx.compose.runtime.State
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull

/**
 * Lambda class for checking if summary has error.
 */
internal class ErrorStateCheck(
    private val summaryResult: State<Result<ShopCustomerInsightsChartData>>,
) : () -> Boolean {
    /**
     * Both checks are needed: an Error result from which dataOrNull still yields data counts as
     * false.
     */
    override fun invoke(): Boolean =
        summaryResult.value is Result.Error && summaryResult.value.dataOrNull == null
}
