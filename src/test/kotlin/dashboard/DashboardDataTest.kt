/*
 * Calls DashboardApi against the local backend on Backend.PORT, through a Retrofit assembled here
 * from the app's enum, JSON and string converters and its NetworkResult call adapter. It then
 * checks the mappers on each report: rankings ordered by count, real-time windows and entry-source
 * limits, thirteen monthly points with gaps filled, and traffic sorted as requested. Retrofit
 * tries converter factories in the order they are added, so the enum converter is consulted before
 * JSON, with the string converter last. The init block sets the clock to noon before the api
 * property starts the backend, so every request sees the fixed day.
 */
package dashboard

import app.dashboard.api.DashboardApi
import app.network.result.NetworkResultCallAdapterFactory
import backend.Backend
import backend.DashboardRoutes
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeShopPerformance
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeTrafficByEntrySource
import com.linecorp.renvizo.core.network.model.dashboard.toRealTimeVisitors
import com.linecorp.renvizo.core.network.model.dashboard.toTrafficAcquisition
import converter.EnumConverterFactory
import converter.StringConverterFactory
import app.network.result.NetworkResult
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The dashboard's reports, read through the app's API and mapped to what its screens show. */
@RunWith(RobolectricTestRunner::class)
class DashboardDataTest {
    /**
     * JUnit makes one instance per test method, so the nanoTime suffix gives each test its own
     * channel.
     */
    private val channel = "dash-${System.nanoTime()}"

    // The stand-in's day at noon: its first order lies an hour back, so "today" has orders at any hour of the run.
    init { DashboardRoutes.clock = noon() }

    // Built as the app's network module builds its serialization Retrofit.
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${Backend.start().let { Backend.PORT }}/")
        .addConverterFactory(EnumConverterFactory())
        .addConverterFactory(Json { ignoreUnknownKeys = true; isLenient = true }.asConverterFactory("application/json".toMediaType()))
        .addConverterFactory(StringConverterFactory)
        .addCallAdapterFactory(NetworkResultCallAdapterFactory())
        .build().create(DashboardApi::class.java)

    @Test
    fun todaysRankingsListTheBestSellersFirst() = runBlocking {
        val rankings = api.getDashboardRanking(channel).data.toDomainModel()
        val products = rankings.productRanking.ranking
        assertTrue(products.isNotEmpty())
        // Products must come best-seller first, by count descending.
        assertEquals(products.sortedByDescending { it.count }, products)
        // The payments list and the payment ranking's entries must be the same.
        assertEquals(rankings.payments, rankings.paymentRanking.ranking)
    }

    @Test
    fun realTimeReportsCoverTheChosenTimeframe() = runBlocking {
        // The same timeframe goes to the request and to the mapper, and the mapped window must
        // span exactly one hour.
        val lastHour = api.getRealTimeVisitors(channel, timeframe = RealTimeDataTimeframe.StartAtLast60Minutes)
            .toRealTimeVisitors(RealTimeDataTimeframe.StartAtLast60Minutes)
        assertEquals(Duration.ofHours(1), Duration.between(lastHour.timeStarted, lastHour.timeEnded))
        // The total visits equal the sum of the data points' visits.
        assertEquals(lastHour.userVisit.total, lastHour.dataPoints.sumOf { it.totalUserVisit })
        val today = api.getRealTimeShopPerformance(channel, timeframe = RealTimeDataTimeframe.StartAtTheBeginningOfTheDay)
            .toRealTimeShopPerformance(RealTimeDataTimeframe.StartAtTheBeginningOfTheDay)
        // Converted to UTC, the start-of-day window begins at midnight.
        assertEquals(LocalTime.MIDNIGHT, today.timeStarted.withZoneSameInstant(ZoneOffset.UTC).toLocalTime())
        // limit = 2 caps the sources; mapNotNull drops datasets that do not map, and exactly two
        // must remain.
        val sources = api.getRealTimeVisitorsByEntrySource(channel, limit = 2, timeframe = RealTimeDataTimeframe.StartAtLast60Minutes)
            .data.datasets.mapNotNull { it.toRealTimeTrafficByEntrySource() }
        assertEquals(2, sources.size)
    }

    @Test
    fun monthlySalesFillTheMonthsWithoutOrders() = runBlocking {
        // The first day of the month a year back: twelve earlier months plus the current one gives
        // 13 points.
        val start = YearMonth.now().minusMonths(12).atDay(1)
        val months = api.getShopMonthlyOrderPerformance(
            channel, start.atStartOfDay(ZoneId.systemDefault()), YearMonth.now().atEndOfMonth().atTime(23, 59).atZone(ZoneId.systemDefault()),
        ).fillDataInRangeBackTo(start).toDomainModel().dataPoints
        assertEquals(13, months.size)
        // E.g. the dates run start, start + 1 month, up to start + 12 months, the current month.
        assertEquals((0L..12L).map { start.plusMonths(it) }, months.map { it.date })
        // The first month is filled in as empty.
        assertTrue(months.first().isEmpty())
        // Cumulative GMV never falls from one month to a later non-empty one.
        assertTrue(months.zipWithNext().all { (a, b) -> b.isEmpty() || b.cumulativeGmv >= a.cumulativeGmv })
    }

    @Test
    fun monthlyTrafficIsSortedAsAsked() = runBlocking {
        // Asks for the current month, sorted by total visitors ascending.
        val result = api.getMonthlyTrafficAcquisition(channel, YearMonth.now().monthValue, MonthlyTrafficAcquisitionSortingAttribute.TotalVisitor, "asc")
        // The cast fails the test if the call returned an error result.
        val entries = (result as NetworkResult.Success).data.data.mapNotNull { it.toTrafficAcquisition() }
        assertTrue(entries.isNotEmpty())
        assertEquals(entries.sortedBy { it.totalVisitor }, entries)
    }
}

/** Today at noon (UTC), as the dashboard stand-in's fixed clock. */
internal fun noon(): java.time.Clock =
    java.time.Clock.fixed(java.time.LocalDate.now(java.time.ZoneOffset.UTC).atTime(12, 0).toInstant(java.time.ZoneOffset.UTC), java.time.ZoneOffset.UTC)
