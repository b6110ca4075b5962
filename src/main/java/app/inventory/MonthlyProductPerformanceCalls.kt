package app.inventory

import app.dashboard.api.DashboardApi
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import org.threeten.bp.YearMonth

/** The month as the dashboard API's month query takes it, as its monthly traffic call sends it: the month's number. */
fun YearMonth.toYearMonthInt() = monthValue

/** The monthly products call under the names its mediator gives the month and the page size. */
suspend fun DashboardApi.getMonthlyProductsPerformance(
    channelId: String,
    yearMonth: Int,
    sortingAttribute: MonthlyProductPerformance.SortingAttribute?,
    sortingOrder: String?,
    page: Int,
    limit: Int,
) = getMonthlyProductsPerformance(channelId, yearMonth, sortingAttribute, sortingOrder, page, limit)
