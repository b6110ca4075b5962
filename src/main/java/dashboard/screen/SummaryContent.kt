/*
 * Shows the time range of the current segment data in the chart header.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import compose.timeRangeText

/**
 * Lambda class for rendering summary content (time range text).
 */
internal class SummaryContent(
    private val summaryResult: State<Result<ShopCustomerInsightsChartData>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // While loading or on an error without data, a null time range is passed.
        timeRangeText(timeRange = summaryResult.value.dataOrNull?.timeRange)
    }
}
