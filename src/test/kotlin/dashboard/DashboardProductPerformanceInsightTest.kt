package dashboard

import app.common2.bahtFormat
import app.common2.integerFormat
import app.dashboard.api.DashboardApi
import app.resources.R
import backend.StartRoutes
import host.settle
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import topsellingproducts.TopSellingRoute
import topsellingproducts.includeTopSellingProductsRoutes

/**
 * A product's insight, from the top-selling products of the month (under DashboardScreen's routes in the signed-in shell):
 * a product's row opens its insight, which shows its name, its units in carts and their worth, its orders of the last
 * three months and their buyers' worth, as the backend counts them, and its customers' chart; a summary's title opens its
 * sheet with what it means.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardProductPerformanceInsightTest {
    @Test
    fun aTopSellingProductsRowOpensTheProductsInsight() {
        val shell = openReport(TopSellingRoute.root) { includeTopSellingProductsRoutes(it) }
        val api = getKoin().get<DashboardApi>()
        val month = org.threeten.bp.YearMonth.now().monthValue
        val product = runBlocking { api.getMonthlyProductsPerformance(StartRoutes.TEST_CHANNEL, month, null, null, 1, 20) }.data.data.first()
        settle { nodes(shell).any { text(it) == product.name } }
        click(nodes(shell).first { text(it) == product.name })

        val insight = runBlocking { api.getProductPerformanceInsight(StartRoutes.TEST_CHANNEL, product.id) }.data
        val expected = listOf(
            product.name, shell.getString(R.string.new_or_returning_customer_ratio),
            integerFormat.format(insight.totalRemainInCart), bahtFormat.format(insight.salesPotential.amount),
            integerFormat.format(insight.totalOrdersInLast3Months), bahtFormat.format(insight.resalesPotential.amount),
        )
        settle { nodes(shell).mapNotNull(::text).containsAll(expected) }
        val shown = nodes(shell).mapNotNull(::text)
        check(shown.containsAll(expected)) { "not shown: ${expected - shown.toSet()} in $shown" }

        // A summary's title opens its sheet: its figure and what it means.
        val title = shell.getString(R.string.product_insight_total_orders_in_last_3_months)
        click(nodes(shell).firstOrNull { text(it) == title } ?: error("no $title in ${nodes(shell).mapNotNull(::text)}"))
        val meaning = shell.getString(R.string.product_insight_total_orders_in_last_3_months_description)
        settle { nodes(shell).any { text(it) == meaning } }
        check(nodes(shell).any { text(it) == meaning }) { "no sheet in ${nodes(shell).mapNotNull(::text)}" }
    }
}
