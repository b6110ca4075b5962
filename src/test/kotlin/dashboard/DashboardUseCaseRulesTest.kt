/*
 * Checks which DashboardDataSource methods the dashboard's queries and use cases call, and with
 * which arguments, by using proxies for the repository and the channel preferences. The repository
 * proxy appends each call's method name and arguments to calls and answers without loading
 * anything. The channel proxy answers only getRefreshToken, with the id it was given. Each test
 * then compares calls, in order, with the expected list.
 */
package dashboard

import app.dashboard.PurgeUnusedCachedDashboardDataUseCase
import app.dashboard.RealTimeConversionsQuery
import app.dashboard.RealTimeRevenueQuery
import app.dashboard.RealTimeSessionsQuery
import app.dashboard.RealTimeVisitorsQuery
import app.repository.ChannelPreferences
import app.repository.DashboardDataSource
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dashboard's use cases ask the repository for the report their screen shows, for the active channel. */
class DashboardUseCaseRulesTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Methods whose names start with get keep all their arguments. Any other method has its last
     * argument dropped, so only the leading ones are compared.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DashboardDataSource::class.java)) { _, method, args ->
        calls += method.name to args.orEmpty().toList().dropLast(if (method.name.startsWith("get")) 0 else 1)
        // Flow-returning methods get an empty flow, which is never collected here. Any other
        // method gets Unit.
        if (method.returnType == kotlinx.coroutines.flow.Flow::class.java) emptyFlow<Any>() else Unit
    } as DashboardDataSource
    /**
     * getRefreshToken returns id and every other method returns null. A null id makes
     * getRefreshToken yield null.
     */
    private fun channel(id: String?) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPreferences::class.java)) { _, m, _ ->
        if (m.name == "getRefreshToken") id else null
    } as ChannelPreferences

    @Test
    fun eachRealTimeReportIsReadForItsTimeframeAndRefreshedAtItsInterval() {
        val shop = channel("shop-1")
        // No flow is collected, so the assertion requires each repository call to happen when the
        // query function itself is called.
        RealTimeRevenueQuery(repository, shop).realTimeRevenue(timeframe = RealTimeDataTimeframe.StartAtLast60Minutes)
        RealTimeVisitorsQuery(repository, shop).realTimeVisitors(timeframe = RealTimeDataTimeframe.StartAtTheBeginningOfTheDay)
        RealTimeSessionsQuery(repository, shop).realTimeSessions(timeframe = RealTimeDataTimeframe.StartAtLast60Minutes)
        RealTimeConversionsQuery(repository, shop).realTimeConversions(timeframe = RealTimeDataTimeframe.StartAtLast60Minutes)
        // Pairs each query, in call order, with the repository method it reaches. The start-of-day
        // read carries 900_000L and the last-60-minutes reads carry 60_000L.
        assertEquals(
            listOf(
                "getRealTimeVisitors" to listOf("shop-1", 60_000L, RealTimeDataTimeframe.StartAtLast60Minutes),
                "getRealTimeShopPerformance" to listOf("shop-1", 900_000L, RealTimeDataTimeframe.StartAtTheBeginningOfTheDay),
                "getRealTimeViewByProduct" to listOf("shop-1", 60_000L, RealTimeDataTimeframe.StartAtLast60Minutes),
                "getRealTimeVisitorsByEntrySource" to listOf("shop-1", 60_000L, RealTimeDataTimeframe.StartAtLast60Minutes),
            ),
            calls,
        )
    }

    @Test
    fun purgingTheCacheNeedsAnActiveChannel() = runBlocking {
        // With a channel, the purge must call refreshDashboard and then resetDashboardCache, in
        // that order.
        PurgeUnusedCachedDashboardDataUseCase(repository, channel("shop-1"))()
        assertEquals(listOf("refreshDashboard", "resetDashboardCache"), calls.map { it.first })
        // With no channel, the purge must fail with IllegalArgumentException before it reaches the
        // repository, so the count below stays at two.
        assertTrue(runCatching { PurgeUnusedCachedDashboardDataUseCase(repository, channel(null))() }.exceptionOrNull() is IllegalArgumentException)
        assertEquals(2, calls.size)
    }
}
