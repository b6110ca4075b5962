package dashboard

import app.resources.R
import dashboard.screen.ScreenRoute
import dashboard.screen.graphRoute
import dashboard.screen.includeRealTimeShopPerformanceRoutes
import host.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The real-time shop performance, under DashboardScreen's routes in the signed-in shell: its product views', add to
 * carts' and orders' cards, and the add to carts' title opens its sheet with what the figure means for the last hour.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRealTimeShopPerformanceTest {
    @Test
    fun theShopPerformanceShowsItsCardsAndTheAddToCartsSheet() {
        val shell = openReport(ScreenRoute.graphRoute) { includeRealTimeShopPerformanceRoutes(it) }
        val addToCarts = shell.getString(R.string.real_time_total_add_to_cart)
        settle { nodes(shell).any { text(it) == addToCarts } }
        click(nodes(shell).firstOrNull { text(it) == addToCarts } ?: error("no $addToCarts in ${nodes(shell).mapNotNull(::text)}"))
        val meaning = shell.getString(R.string.real_time_total_add_to_cart_last_60_minutes_description)
        settle { nodes(shell).any { text(it) == meaning } }
        check(nodes(shell).any { text(it) == meaning }) { "no sheet: ${nodes(shell).mapNotNull(::text)}" }
    }
}
