/*
 * Makes a function that yields the segment count for summary from insights held in a Result State.
 */
package dashboard.screen

import androidx.compose.runtime.State
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.segmentCount
import com.linecorp.renvizo.core.common.result.Result
import app.insights.ShopCustomerInsightsChartData
import com.linecorp.renvizo.core.common.result.unwrap

/**
 * Each call unwraps the State's current value at that moment, so later results are picked up. The
 * count it returns is typed Long?.
 */
private fun resultValueMapper(
    summary: NewOrReturningCustomerRatioSummary,
    result: State<com.linecorp.renvizo.core.common.result.Result<ShopCustomerInsightsChartData>>,
): (com.linecorp.renvizo.core.common.result.Result<ShopCustomerInsightsChartData>) -> Long? =
    {
        result.value.unwrap().segmentCount(summary)
    }
