package dashboard

import app.chart.ChartData
import app.dashboard.api.DashboardApi
import app.network.result.NetworkResult
import app.repository.toDomain
import backend.DashboardRoutes
import backend.StartRoutes
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.screen.EntrySourceSortingAttribute
import dashboard.screen.RealTimeViewByProductSortingAttribute
import dashboard.viewmodel.DailyTotalSalesViewModel
import dashboard.viewmodel.MonthlyTrafficAcquisitionViewModel
import dashboard.viewmodel.NewOrReturningCustomerRatioViewModel
import dashboard.viewmodel.RealTimeShopPerformanceViewModel
import dashboard.viewmodel.RealTimeViewByProductViewModel
import dashboard.viewmodel.RealTimeVisitorsByEntrySourceViewModel
import dashboard.viewmodel.TotalAccumulativeSalesPerMonthViewModel
import dashboard.viewmodel.TotalSalesViewModel
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.YearMonth

/**
 * The dashboard's reports from the app's start, through the view models that their screens take from Koin, against
 * what the backend stand-in answers for the signed-in shop.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardReportsStartTest {
    private val api get() = getKoin().get<DashboardApi>()
    private val shop = StartRoutes.TEST_CHANNEL

    @Test
    fun theNewOrReturningCustomersPieShowsTheMonthsCustomers() {
        DashboardRoutes.clock = noon()
        val ratio = signedInShell().getViewModel<NewOrReturningCustomerRatioViewModel>()
        val insight = (await(ratio.resultState.uiStateFlow) { it is Result.Success } as Result.Success).data
        val pie = (await(ratio.data) { it is Result.Success } as Result.Success).data.dataSets.single()
        assertTrue(insight.totalCustomers > 0)
        assertEquals(insight.totalCustomers.toDouble(), (0 until pie.entryCount).sumOf { pie.getEntryForIndex(it).y.toDouble() }, 0.0)
    }

    @Test
    fun theMonthsTrafficBySourceIsSortedAsTheSellerToggles() {
        DashboardRoutes.clock = noon()
        val traffic = signedInShell().getViewModel<MonthlyTrafficAcquisitionViewModel>()
        traffic.sortingState.toggleAttribute(MonthlyTrafficAcquisitionSortingAttribute.TotalVisitor)
        assertEquals(SortingOrder.Descending, traffic.sortingState.orderFlow.value)
        val backend = runBlocking { api.getMonthlyTrafficAcquisition(shop, YearMonth.now().monthValue, null, null) }
            .let { (it as NetworkResult.Success).data.data.mapNotNull { row -> row.toDomain() } }
        val rows = await(traffic.hasPendingChanges.uiStateFlow) { it is Result.Success && it.data.size == backend.size }
        assertEquals(backend.map { it.totalVisitor }.sortedDescending(), (rows as Result.Success).data.map { it!!.totalVisitor })
    }

    @Test
    fun theRealTimeViewsByProductFollowTheTimeframeAndSorting() {
        DashboardRoutes.clock = Clock.fixed(Instant.now(), ZoneOffset.UTC)
        val views = signedInShell().getViewModel<RealTimeViewByProductViewModel>()
        views.sortState.toggleAttribute(RealTimeViewByProductSortingAttribute.TotalVisit)
        for (timeframe in listOf(RealTimeDataTimeframe.StartAtTheBeginningOfTheDay, RealTimeDataTimeframe.StartAtLast60Minutes)) {
            views.timeframe.value = timeframe
            val backend = runBlocking { api.getRealTimeViewByProduct(shop, timeframe = timeframe).toDomain() }.products
            val shown = await(views.data.uiStateFlow) { it is Result.Success && it.data.products.size == backend.size }
            assertEquals(backend.map { it.totalPageViews }.sortedDescending(), (shown as Result.Success).data.products.map { it.totalPageViews })
        }
    }

    @Test
    fun theRealTimeVisitorsByEntrySourceAreSortedAsTheSellerToggles() {
        DashboardRoutes.clock = Clock.fixed(Instant.now(), ZoneOffset.UTC)
        val sources = signedInShell().getViewModel<RealTimeVisitorsByEntrySourceViewModel>()
        sources.sortOption.toggleAttribute(EntrySourceSortingAttribute.TotalVisitor)
        val timeframe = RealTimeDataTimeframe.StartAtLast60Minutes
        val backend = runBlocking { api.getRealTimeVisitorsByEntrySource(shop, timeframe = timeframe).toDomain() }.entries
        assertTrue(backend.isNotEmpty())
        val shown = await(sources.visitorsState.uiStateFlow) { it is Result.Success && it.data.entries.size == backend.size }
        assertEquals(backend.map { it.totalVisitor }.sortedDescending(), (shown as Result.Success).data.entries.map { it.totalVisitor })
    }

    @Test
    fun theRealTimeShopPerformanceFollowsTheTimeframe() {
        DashboardRoutes.clock = Clock.fixed(Instant.now(), ZoneOffset.UTC)
        val performance = signedInShell().getViewModel<RealTimeShopPerformanceViewModel>()
        for (timeframe in listOf(RealTimeDataTimeframe.StartAtTheBeginningOfTheDay, RealTimeDataTimeframe.StartAtLast60Minutes)) {
            performance.timeframe.value = timeframe
            val backend = runBlocking { api.getRealTimeShopPerformance(shop, timeframe = timeframe).toDomain(timeframe) }
            val shown = await(performance.dataState.uiStateFlow) { it is Result.Success && it.data.timeframe == timeframe }
            assertEquals(listOf(backend.productVisit, backend.addToCart, backend.placeOrder).map { it.total },
                (shown as Result.Success).data.let { listOf(it.productVisit, it.addToCart, it.placeOrder) }.map { it.total })
        }
    }

    @Test
    fun theDailyMonthlyAndAccumulativeSalesAreCharted() {
        DashboardRoutes.clock = noon()
        val shell = signedInShell()
        for (sales in listOf<Flow<Result<ChartData>>>(shell.getViewModel<DailyTotalSalesViewModel>().data,
            shell.getViewModel<TotalSalesViewModel>().uiState, shell.getViewModel<TotalAccumulativeSalesPerMonthViewModel>().resultFlow)) {
            val chart = (await(sales) { it is Result.Success } as Result.Success).data
            assertTrue(chart.dataSets.isNotEmpty() && chart.dataSets.all { it.entryCount > 0 })
        }
    }
}
