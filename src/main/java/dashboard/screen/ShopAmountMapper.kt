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

    companion object {
        /** The amount of [summary] in [chart], as the summary sheet maps the loaded result. */
        fun mapToAmount(chart: TotalAccumulativeSalesPerMonthChartData?, summary: SalesPerMonthSummary) = ShopAmountMapper(summary)(chart)
    }
}
