package totalsales

import app.insights.TotalSalesPerMonthChartData
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import dashboard.viewmodel.SalesSummaryType
import dashboard.viewmodel.formatSummaryValue

/** The latest month's figure of [type] (sales, orders or customers) as the summary sheet shows it; loading shows nothing. */
fun salesAmount(result: Result<TotalSalesPerMonthChartData>, type: SalesSummaryType): String {
    if (result is Result.Loading) return ""
    val latest = result.dataOrNull()?.latest
    return type.formatSummaryValue(
        when (type) {
            SalesSummaryType.Sales -> latest?.gmv?.amount
            SalesSummaryType.Orders -> latest?.orderNumber
            SalesSummaryType.Customers -> latest?.customerNumber
        }
    )
}
