package dashboard

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.insights.ReportType
import com.linecorp.renvizo.R
import dashboard.screen.nameRes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard's cards from the launcher: signed in, the home page's "dashboard" route opens the listing, and each
 * card that it lists opens its report under the report's name (DashboardScreen's route of that name; the flash-sale
 * promotions' and coupons' routes show nothing), from which back returns to the listing.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardListingRoutesTest {
    @Test
    fun eachListedCardOpensItsReportAndBackReturnsToTheListing() {
        val (run, main) = dashboardFromHome()
        val listing = main.getString(R.string.dashboard_listing_title)
        val cards = listedCards()
        assertTrue(cards.isNotEmpty())
        val nodes = { host.layOutScreens(); run.semanticsNodes(main.window.decorView) }
        val texts = { nodes().mapNotNull(::text) }
        val names = cards.map { main.getString(it.nameRes) }
        for (card in cards) {
            val name = main.getString(card.nameRes)
            settle { texts().let { listing in it && it.any(names::contains) } }
            // The listing composes the rows on screen: it is scrolled until the card's row is among them.
            repeat(cards.size) { if (name !in texts()) nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) }?.action?.invoke(0f, 200f); settle { true } }
            click(nodes().firstOrNull { text(it) == name } ?: error("$card ($name) not listed: ${texts()}"))
            // The flash-sale promotions' and coupons' destinations have no content in the first commit.
            val blank = card == ReportType.TopWelmeTiaPromotions || card == ReportType.TopCoupons
            runCatching { settle { texts().let { listing !in it && (blank || name in it) } } }.onFailure { error("$card not opened: ${texts()}") }
            main.onBackPressedDispatcher.onBackPressed()
        }
        settle { listing in texts() }
    }
}
