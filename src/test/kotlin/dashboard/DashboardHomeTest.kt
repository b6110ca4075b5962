/*
 * Checks that the home dashboard's top-products use case, taken from Koin, yields a non-empty
 * ranking equal to the one DashboardApi returns for the session's channel.
 */
package dashboard

import app.dashboard.GetDailyTopProductPerformanceUseCase
import app.dashboard.api.DashboardApi
import app.insights.CategoryRanking
import backend.DashboardRoutes
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import products.ProductSession

/** The home dashboard's cards read the shop's figures through the Application's Koin and the dashboard repository. */
@RunWith(RobolectricTestRunner::class)
class DashboardHomeTest {
    @Test
    fun theHomeDashboardShowsTheShopsFigures() = runBlocking {
        // Set before either read, so the use case and the direct API call see the same clock.
        DashboardRoutes.clock = noon()
        ProductSession.start("home-${System.nanoTime()}")
        // first skips Loading emissions and throws if the flow completes without any other.
        val topProducts = getKoin().get<GetDailyTopProductPerformanceUseCase>()().first { it !is Result.Loading }
        val ranking = (topProducts as Result.Success<CategoryRanking?>).data!!.ranking
        assertTrue(ranking.isNotEmpty())
        // Read straight from the API for the same channel, so the assertion compares the use
        // case's ranking with the backend's own.
        val backend = getKoin().get<DashboardApi>().getDashboardRanking(ProductSession.channel).data.toDomainModel()
        assertEquals(backend.productRanking.ranking, ranking)
    }
}
