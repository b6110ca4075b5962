/*
 * Checks DashboardViewModel's card flows after sign-in. It compares the rankings with what
 * DashboardApi returns, checks each monthly chart for non-empty data sets, and reads the card
 * order back after saveDashboardListOrdering. The first two tests fix DashboardRoutes.clock at
 * noon before the view model is taken, so the day's figures are in place. Each flow is waited on
 * with await until it yields Success.
 */
package dashboard

import app.dashboard.api.DashboardApi
import app.dashboard2.DashboardViewModel
import app.chart.ChartData
import app.insights.CategoryRanking
import backend.DashboardRoutes
import backend.StartRoutes
import com.linecorp.renvizo.core.common.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/**
 * The home dashboard's cards from the app's start, through the view model that DashboardScreen takes from Koin: the
 * day's rankings, the monthly order figures' charts, and the order of the cards that the seller saves.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardCardsStartTest {
    @Test
    fun theDaysRankingsListTheShopsProductsPaymentsAndShipping() {
        DashboardRoutes.clock = noon()
        val cards = signedInShell().getViewModel<DashboardViewModel>()
        // Fetched directly from the API, this gives the expected rankings.
        val backend = runBlocking { getKoin().get<DashboardApi>().getDashboardRanking(StartRoutes.TEST_CHANNEL).data.toDomainModel() }
        assertTrue(backend.products.isNotEmpty())
        for ((ranking, expected) in listOf(cards.productDailyRankings to backend.productRanking,
            cards.paymentMethodRankings to backend.paymentRanking, cards.shippingMethodRankings to backend.shippingRanking)) {
            // await returns the first matching emission; the cast is unchecked, so null data fails
            // only at the !! below.
            val shown = await(ranking) { it is Result.Success } as Result.Success<CategoryRanking?>
            assertEquals(expected.ranking, shown.data!!.ranking)
        }
    }

    @Test
    fun theMonthlyOrderFiguresAreCharted() {
        DashboardRoutes.clock = noon()
        val cards = signedInShell().getViewModel<DashboardViewModel>()
        // The four chart flows share the Pair<*, ChartData> shape, so one loop checks them,
        // looking only at the pair's second part.
        for (figures in listOf<Flow<Result<Pair<*, ChartData>>>>(cards.monthlyAverageOrderVolumeData, cards.monthlyAverageOrderPerCustomerData,
            cards.promotionRatioPerMonthData, cards.chatOrStorefrontConversionRateData)) {
            val chart = (await(figures) { it is Result.Success } as Result.Success).data.second
            // Every data set must have at least one entry.
            assertTrue(chart.dataSets.isNotEmpty() && chart.dataSets.all { it.entryCount > 0 })
        }
    }

    @Test
    fun theCardsKeepTheOrderTheSellerSaves() {
        val cards = signedInShell().getViewModel<DashboardViewModel>()
        val shown = (await(cards.dashboardListings) { it is Result.Success } as Result.Success).data
        // Reversing gives a different order whenever two or more distinct cards are listed.
        val reordered = shown.reversed()
        cards.saveDashboardListOrdering(reordered)
        // The check is await's own condition: it passes only when an emitted Success equals the
        // reversed list.
        await(cards.dashboardListings) { it is Result.Success && it.data == reordered }
    }
}
