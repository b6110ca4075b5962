package dashboard.screen

import dashboard.viewmodel.SalesPerMonthSummary
import dashboard.viewmodel.valueFor
import app.insights.TotalAccumulativeSalesPerMonthChartData

internal class ShopAmountMapper(
    private val summary: SalesPerMonthSummary,
) : (TotalAccumulativeSalesPerMonthChartData?) -> java.math.BigDecimal {
    /**
     * A null chart goes straight to valueFor, which decides the amount for each summary.
     */
    override fun invoke(chart: TotalAccumulativeSalesPerMonthChartData?): java.math.BigDecimal =
        chart.valueFor(summary)
}
