package dashboard

import app.common2.integerFormat
import app.dashboard.GetAverageOrderDataUseCase
import app.dashboard.GetRecentDailyDataUseCase
import app.dashboard.RealTimeRevenueQuery
import app.dashboard.RealTimeVisitorsQuery
import app.resources.StringIds
import app.dashboard.TotalAccumulativeSalesPerMonthQuery
import app.dashboard.TotalSalesPerMonthQuery
import android.app.Activity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.metrics.RealTimeShopPerformance
import dashboard.screen.DashboardRoute
import dashboard.screen.NewOrReturningCustomerRatioRoutes
import dashboard.screen.RealTimeVisitorsRoute
import dashboard.screen.TopLiveSessionsScreen
import androidx.navigation.compose.composable
import org.junit.Assert.assertTrue
import dashboard.screen.includeRealTimeVisitorsRoutes
import dashboard.screen.TotalSalesRoute
import dashboard.screen.includeNewOrReturningCustomerRatioRoutes
import dashboard.screen.includeRealTimeShopPerformanceRoutes
import dashboard.screen.includeTotalAccumulativeSalesPerMonthRoutes
import dashboard.screen.includeTotalSalesPerMonthRoutes
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.getMetricValue
import dashboard.viewmodel.SalesPerMonthSummary
import dashboard.viewmodel.SalesSummaryType
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.segmentCount
import dashboard.viewmodel.valueFor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.Assert.assertTrue
import app.dashboard.api.DashboardApi
import backend.StartRoutes
import topsellingproducts.TopSellingRoute
import topsellingproducts.includeTopSellingProductsRoutes
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import totalsales.salesAmount

/**
 * The total sales per month, under DashboardScreen's routes in the signed-in shell: the month's sales, orders and
 * customers cards, and a card's title opens its sheet with the month's figure (as the backend's monthly order
 * performance gives it) and what it means.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTotalSalesPerMonthTest {
    @Test
    fun theMonthlySalesShowTheMonthsSummariesAndASummarysSheet() = showsCardsThenASheet(TotalSalesRoute.routeName, { includeTotalSalesPerMonthRoutes(it) },
        listOf(R.string.total_sales_title, R.string.total_orders_title, R.string.total_customers_title), 1) { shell ->
        val months = loaded(getKoin().get<TotalSalesPerMonthQuery>().totalSalesPerMonth())
        listOf(salesAmount(Result.Success(months), SalesSummaryType.Orders), shell.getString(R.string.total_orders_description))
    }
}

/**
 * The accumulative sales, under DashboardScreen's routes in the signed-in shell: the sales, orders and customers cards,
 * and the customers' card opens its sheet with the accumulated customers (as the backend gives them) and what they mean.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTotalAccumulativeSalesPerMonthTest {
    @Test
    fun theAccumulativeSalesShowTheirSummariesAndASummarysSheet() = showsCardsThenASheet(DashboardRoute.ROUTE, { includeTotalAccumulativeSalesPerMonthRoutes(it) },
        listOf(R.string.total_sales, R.string.total_orders, R.string.total_customers), 2) { shell ->
        val customers = SalesPerMonthSummary.TotalCustomers
        val months = loaded(getKoin().get<TotalAccumulativeSalesPerMonthQuery>().totalAccumulativeSalesPerMonth())
        listOf(formatValue(customers, valueFor(months, customers)), shell.getString(R.string.total_customers_desc))
    }
}

/**
 * The new or returning customers of the month, under DashboardScreen's routes in the signed-in shell: the new and the
 * returning customers' cards, and the returning customers' card opens its sheet with their count (as the backend's
 * customer insights give it), under the summary's name.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardNewOrReturningCustomerRatioTest {
    @Test
    fun theCustomerRatioShowsNewAndReturningCustomersAndASummarysSheet() {
        val returning = NewOrReturningCustomerRatioSummary.ReturningCustomers
        showsCardsThenASheet(NewOrReturningCustomerRatioRoutes.baseRoute, { includeNewOrReturningCustomerRatioRoutes(it) },
            listOf(R.string.dashboard_new_customer_explanation, R.string.dashboard_returning_customer_explanation), 1) {
            listOf(returning.formatValue(loaded(getKoin().get<GetRecentDailyDataUseCase>()()).segmentCount(returning)), returning.clickInfoName)
        }
    }
}

/**
 * The top-selling products of the month, under DashboardScreen's routes in the signed-in shell: each product with its
 * visitors and orders of the month, as the backend counts them.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTopSellingProductsTest {
    @Test
    fun theTopSellingProductsShowEachProductsFiguresOfTheMonth() {
        val shell = openReport(TopSellingRoute.root) { includeTopSellingProductsRoutes(it) }
        val month = org.threeten.bp.YearMonth.now().monthValue
        val products = runBlocking { getKoin().get<DashboardApi>().getMonthlyProductsPerformance(StartRoutes.TEST_CHANNEL, month, null, null, 1, 20) }.data.data
        assertTrue(products.isNotEmpty())
        val shown = products.flatMap { listOf(it.name, integerFormat.format(it.totalVisitor), integerFormat.format(it.totalOrder)) }
        settle { nodes(shell).mapNotNull(::text).containsAll(shown) }
    }
}

/**
 * The real-time visitors, under DashboardScreen's routes in the signed-in shell: the visitors' and storefront views'
 * cards, and the visitors' card opens its sheet with the last hour's visitors (as the backend counts them) and what they mean.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRealTimeVisitorsTest {
    @Test
    fun theRealTimeVisitorsShowTheirSummariesAndASummarysSheet() = showsCardsThenASheet(RealTimeVisitorsRoute.routeName, { includeRealTimeVisitorsRoutes(it) },
        listOf(StringIds.totalVisitorsFullName, StringIds.totalStorefrontViewFullName), 0) { shell ->
        val visitors = RealTimeVisitorsSummary.TotalVisitors
        val lastHour = loaded(getKoin().get<RealTimeRevenueQuery>().realTimeRevenue(timeframe = RealTimeDataTimeframe.StartAtLast60Minutes))
        listOf(visitors.formatValue(lastHour.getMetricValue(visitors)), shell.getString(StringIds.totalVisitorsDescriptionLast60Minutes))
    }
}

/**
 * The top live sessions, as DashboardScreen routes to them in the signed-in shell: the month's live sessions with their
 * orders, as the backend counts the orders placed while each ran.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTopLiveSessionsTest {
    @Test
    fun theTopLiveSessionsShowTheMonthsLivesWithTheirOrders() {
        val shell = openReport("TopLiveSessions") { navController -> composable("TopLiveSessions") { TopLiveSessionsScreen(navController) } }
        val lives = loaded(getKoin().get<GetAverageOrderDataUseCase>()())!!.data
        assertTrue(lives.isNotEmpty())
        settle { nodes(shell).mapNotNull(::text).let { texts -> lives.all { it.name in texts && it.totalOrders.toString() in texts } } }
    }
}

/** The first loaded figures of a report's query. */
private fun <T> loaded(results: Flow<Result<T>>): T = runBlocking { results.first { it is Result.Success } as Result.Success }.data

/**
 * A report opened at [route] (its [routes] in the signed-in shell) shows its cards' [titles]; the title at [picked] opens
 * its sheet, which shows the texts that [sheet] expects.
 */
private fun showsCardsThenASheet(
    route: String, routes: NavGraphBuilder.(NavHostController) -> Unit, titles: List<Int>, picked: Int, sheet: (Activity) -> List<String>,
) {
    val shell = openReport(route, routes = routes)
    val names = titles.map(shell::getString)
    settle { nodes(shell).mapNotNull(::text).containsAll(names) }
    val expected = sheet(shell)
    click(nodes(shell).first { text(it) == names[picked] })
    runCatching { settle { nodes(shell).mapNotNull(::text).containsAll(expected) } }.onFailure { error("not shown: $expected in ${nodes(shell).mapNotNull(::text)}") }
}
