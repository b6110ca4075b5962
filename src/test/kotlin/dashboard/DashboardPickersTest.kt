package dashboard

import androidx.navigation.NavHostController
import app.common2.formatThaiDate
import app.common2.integerFormat
import app.dashboard.api.DashboardApi
import app.network.result.NetworkResult
import app.repository.toDomain
import app.resources.StringIds
import backend.DashboardRoutes
import backend.StartRoutes
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.screen.MonthlyTrafficAcquisitionRoutes
import dashboard.screen.RealTimeVisitorsRoute
import dashboard.screen.ScreenRoute
import dashboard.screen.graphRoute
import dashboard.screen.includeMonthlyTrafficAcquisitionRoutes
import dashboard.screen.includeRealTimeShopPerformanceRoutes
import dashboard.screen.includeRealTimeVisitorsRoutes
import dashboard.viewmodel.RealTimeShopPerformanceSummary
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.extractMetricValue
import dashboard.viewmodel.formatMetric
import dashboard.viewmodel.formatValue
import dashboard.viewmodel.getMetricValue
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import topsellingproducts.TopSellingRoute
import topsellingproducts.includeTopSellingProductsRoutes

/**
 * The monthly reports' month pickers, under DashboardScreen's routes in the signed-in shell: the monthly traffic by entry
 * source, with last month picked in its month sheet, shows that month's sources (the stand-in given three Facebook
 * visits then), and a source's name opens its meaning; the top-selling products, with last month picked, show each
 * product's figures of that month, as the backend counts them.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardMonthPickersTest {
    @Test
    fun lastMonthPickedInTheMonthSheetShowsThatMonthsFigures() {
        DashboardRoutes.clock = noon()
        val lastMonth = OffsetDateTime.now(noon()).minusMonths(1).withDayOfMonth(10)
        synchronized(backend.Backend.store) {
            repeat(3) { DashboardRoutes.visits(StartRoutes.TEST_CHANNEL).add(DashboardRoutes.Visit(lastMonth, "external_facebook", null, null, false, false)) }
        }
        lateinit var nav: NavHostController
        val shell = openReport(MonthlyTrafficAcquisitionRoutes.rootRoute, { nav = it }) {
            includeMonthlyTrafficAcquisitionRoutes(it); includeTopSellingProductsRoutes(it)
        }
        val month = org.threeten.bp.YearMonth.now()
        val (thisLabel, lastLabel) = listOf(month, month.minusMonths(1)).map { it.formatThaiDate(Locale.getDefault(), supportThaiBuddhistEra = true) }
        val api = getKoin().get<DashboardApi>()

        pickMonth(shell, thisLabel, lastLabel)
        val visitors = runBlocking { api.getMonthlyTrafficAcquisition(StartRoutes.TEST_CHANNEL, month.minusMonths(1).monthValue, null, null) }
            .let { (it as NetworkResult.Success).data.data.mapNotNull { row -> row.toDomain() } }.map { "%,d".format(it.totalVisitor) }
        val facebook = shell.getString(R.string.traffic_source_facebook_full_name)
        val direct = shell.getString(R.string.traffic_source_direct_full_name)
        settle { nodes(shell).mapNotNull(::text).let { facebook in it && direct !in it && it.containsAll(visitors) } }
        click(nodes(shell).first { text(it) == facebook })
        settle { nodes(shell).any { text(it) == shell.getString(R.string.traffic_source_facebook_description) } }

        nav.popBackStack()
        nav.navigate(TopSellingRoute.root)
        val (products, now) = listOf(month.minusMonths(1), month).map { m ->
            runBlocking { api.getMonthlyProductsPerformance(StartRoutes.TEST_CHANNEL, m.monthValue, null, null, 1, 20) }.data.data
        }
        assertTrue(products.any { it.totalOrder > 0 } && products.map { it.totalOrder } != now.map { it.totalOrder })
        pickMonth(shell, thisLabel, lastLabel)
        val shown = products.flatMap { listOf(it.name, integerFormat.format(it.totalVisitor), integerFormat.format(it.totalOrder)) }
        settle { nodes(shell).mapNotNull(::text).containsAll(shown) }
    }

    /** The report's month field (showing [from]) opens its sheet, where [to] is picked. */
    private fun pickMonth(shell: android.app.Activity, from: String, to: String) {
        settle { nodes(shell).any { text(it) == from } }
        click(nodes(shell).first { text(it) == from })
        settle { nodes(shell).any { text(it) == to } }
        click(nodes(shell).first { text(it) == to })
        settle { nodes(shell).any { text(it) == to } && nodes(shell).none { text(it) == from } }
    }
}

/**
 * The real-time visitors and shop performance, under DashboardScreen's routes in the signed-in shell: "since the beginning
 * of the day" picked in each report's timeframe sheet, a card's sheet shows the day's figure (as the backend counts it)
 * and what it means for the day.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRealTimeTimeframePickersTest {
    @Test
    fun theDayPickedInTheTimeframeSheetShowsTheDaysFigures() {
        lateinit var nav: NavHostController
        val shell = openReport(RealTimeVisitorsRoute.routeName, { nav = it }) {
            includeRealTimeVisitorsRoutes(it); includeRealTimeShopPerformanceRoutes(it)
        }
        val day = RealTimeDataTimeframe.StartAtTheBeginningOfTheDay
        val api = getKoin().get<DashboardApi>()

        pickTheDay(shell)
        val visitors = RealTimeVisitorsSummary.TotalVisitors
        val visits = runBlocking { api.getRealTimeVisitors(StartRoutes.TEST_CHANNEL, timeframe = day).toDomain(day) }
        showsASheet(shell, shell.getString(StringIds.totalVisitorsFullName),
            listOf(visitors.formatValue(visits.getMetricValue(visitors)), shell.getString(StringIds.totalVisitorsDescriptionBeginningOfTheDay)))

        nav.popBackStack()
        nav.navigate(ScreenRoute.graphRoute)
        pickTheDay(shell)
        val addToCarts = RealTimeShopPerformanceSummary.TotalAddToCartView
        val performance = runBlocking { api.getRealTimeShopPerformance(StartRoutes.TEST_CHANNEL, timeframe = day).toDomain(day) }
        showsASheet(shell, shell.getString(R.string.real_time_total_add_to_cart),
            listOf(addToCarts.formatMetric(performance.extractMetricValue(addToCarts)), shell.getString(R.string.real_time_total_add_to_cart_beginning_of_day_description)))
    }

    /** The report's timeframe button (the last 60 minutes) opens its sheet, where the day so far is picked. */
    private fun pickTheDay(shell: android.app.Activity) {
        val lastHour = shell.getString(R.string.real_time_timeframe_last_60_minutes)
        val sinceMorning = shell.getString(R.string.real_time_timeframe_beginning_of_day)
        settle { nodes(shell).any { text(it) == lastHour } }
        click(nodes(shell).first { text(it) == lastHour })
        settle { nodes(shell).any { text(it) == sinceMorning } }
        click(nodes(shell).first { text(it) == sinceMorning })
        settle { nodes(shell).none { text(it) == lastHour } }
    }

    /** The card titled [title] opens its sheet, which shows [expected]. */
    private fun showsASheet(shell: android.app.Activity, title: String, expected: List<String>) {
        settle { nodes(shell).any { text(it) == title } }
        click(nodes(shell).first { text(it) == title })
        runCatching { settle { nodes(shell).mapNotNull(::text).containsAll(expected) } }
            .onFailure { error("not shown: $expected in ${nodes(shell).mapNotNull(::text)}") }
    }
}
