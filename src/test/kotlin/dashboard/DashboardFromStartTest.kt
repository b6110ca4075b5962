package dashboard

import android.webkit.WebView
import app.dashboard.GetProductListUseCase
import app.insights.ReportType
import app.webview.WebViewBridge
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.dashboard.presentation.DashboardFragment
import dashboard.screen.nameRes
import host.fragments
import host.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * The dashboard from the launcher: signed in to the shop's home, the home page's bridge opens its "dashboard" route
 * (the shell's `sellerapp-fragment://dashboard` destination, DashboardFragment), whose listing shows the shop's report
 * cards in the seller's order under the dashboard's title; the accumulative sales' card opens its report, whose customers'
 * change reads as a sentence: the signed number, then its period.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardFromStartTest {
    @Test
    fun theHomeOpensTheDashboardWithTheShopsCards() {
        val (run, main) = dashboardFromHome()

        val cards = listedCards()
        val firstCards = cards.take(3).map { main.getString(it.nameRes) }
        val texts = { run.visibleTexts(main.window.decorView) }
        settle { fragments(main).any { it is DashboardFragment } && texts().containsAll(firstCards) }
        assertTrue(texts().toString(), main.getString(R.string.dashboard_listing_title) in texts())
        assertEquals(firstCards, texts().filter { it in firstCards })

        click(run.semanticsNodes(main.window.decorView).first { text(it) == main.getString(ReportType.TotalAccumulativeSalesPerMonth.nameRes) })
        val change = Regex("[+-]?[\\d,.]+%? from the previous month")
        settle { texts().any(change::matches) }
        assertTrue(texts().toString(), texts().any(change::matches))
    }
}

/** Launched, signed in to the shop's home, whose page's bridge then opens its "dashboard" route: the run and its shell. */
internal fun dashboardFromHome(): Pair<StartRun, androidx.fragment.app.FragmentActivity> {
    val run = StartRun()
    val main = run.launch(null) as androidx.fragment.app.FragmentActivity
    val shown = run.walk(main, null)
    val home = run.home(main)
    assertTrue("$shown ${run.stopped}", home != null)

    val page = home!!.requireView().findViewById<WebView>(R.id.webview)
    assertTrue((shadowOf(page).getJavascriptInterface("renvizo") as WebViewBridge).navigateByNative("dashboard"))
    return run to main
}

/** The cards that the dashboard lists, in the seller's order. */
internal fun listedCards() = runBlocking { getKoin().get<GetProductListUseCase>()().first { it is Result.Success } as Result.Success }.data
