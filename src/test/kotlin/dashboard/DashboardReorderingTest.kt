package dashboard

import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dashboard2.DashboardViewModel
import app.dashboard2.name
import app.chart.ChartData
import app.dashboard.chart.labelProviders
import kotlinx.coroutines.flow.Flow
import app.insights.ReportType
import com.linecorp.renvizo.core.common.result.Result
import backend.DashboardRoutes
import dashboard.screen.ChatOrStorefrontConversionRateScreen
import dashboard.screen.DashboardListReorderingScreen
import dashboard.screen.MonthlyAverageOrderPerCustomerScreen
import dashboard.screen.MonthlyAverageOrderVolumeScreen
import dashboard.screen.PromotionRatioPerMonthScreen
import dashboard.screen.nameRes
import host.layOutScreens
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import app.dashboard.api.DashboardApi
import app.repository.getRealTimeViewByProduct
import app.repository.toDomain
import backend.StartRoutes
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.screen.RealTimeViewRoute
import dashboard.screen.addRealTimeViewByProductRoutes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.java.KoinJavaComponent.getKoin
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/**
 * The cards' reordering screen (DashboardListReorderingScreen, on the view model that the dashboard takes from Koin), in
 * the signed-in shell: it lists the cards in the order that the seller keeps, and its Save keeps the order shown and
 * leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardReorderingTest {
    @Test
    fun theReorderingScreenListsTheKeptOrderAndSavesIt() {
        val shell = signedInShell()
        val cards = shell.getViewModel<DashboardViewModel>()
        val shown = (await(cards.dashboardListings) { it is Result.Success } as Result.Success<List<ReportType>>).data
        val kept = listOf(shown[1], shown[0]) + shown.drop(2)
        cards.saveDashboardListOrdering(kept)
        await(cards.dashboardListings) { it is Result.Success && it.data == kept }

        shell.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "dashboard") {
                composable("dashboard") {}
                composable("reordering") { DashboardListReorderingScreen(navController, dashboardListReorderingViewModel = cards) }
            }
            LaunchedEffect(Unit) { navController.navigate("reordering") }
        }
        val names = kept.map { shell.getString(it.nameRes) }
        settle { rows(shell).size > 2 && rows(shell).map(::text) == names.take(rows(shell).size) }

        click(nodes(shell).first { text(it) == "Save" })
        // Saved, the screen leaves for the dashboard, and the order stays kept.
        settle { rows(shell).isEmpty() }
        await(cards.dashboardListings) { it is Result.Success && it.data == kept }
    }
}

/**
 * The monthly order reports (average order volume, average orders per customer, chat or storefront conversion, promotion
 * ratio), opened from the dashboard in the signed-in shell on its Koin view model under DashboardScreen's routes: each
 * shows its title and a legend item for each of its chart's data sets (the promotion ratio's: coupons, promotions and live
 * commerce, once its loader's second has passed), and its back button returns to the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardMonthlyOrderReportsTest {
    @Test
    fun theMonthlyOrderReportsShowTheirChartsLegendsAndGoBack() {
        DashboardRoutes.clock = noon()
        val shell = signedInShell()
        val cards = shell.getViewModel<DashboardViewModel>()
        lateinit var navController: NavHostController
        // The reports' routes as DashboardScreen names them.
        shell.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "dashboard") {
                composable("dashboard") {}
                composable("MonthlyAverageOrderVolume") { MonthlyAverageOrderVolumeScreen(navController, viewModel = cards) }
                composable("MonthlyAverageOrderPerCustomer") { MonthlyAverageOrderPerCustomerScreen(navController, viewModel = cards) }
                composable("ChatOrStorefrontConversionRate") { ChatOrStorefrontConversionRateScreen(navController, viewModel = cards) }
                composable("PromotionRatioPerMonth") { PromotionRatioPerMonthScreen(navController, viewModel = cards) }
            }
        }
        val legends = listOf<Pair<ReportType, Flow<Result<Pair<*, ChartData>>>>>(ReportType.MonthlyAverageOrderVolume to cards.monthlyAverageOrderVolumeData,
            ReportType.MonthlyAverageOrderPerCustomer to cards.monthlyAverageOrderPerCustomerData,
            ReportType.ChatOrStorefrontConversionRate to cards.chatOrStorefrontConversionRateData)
            .map { (report, figures) -> report to (await(figures) { it is Result.Success } as Result.Success).data.second.dataSets.map { it.name } } +
            (ReportType.PromotionRatioPerMonth to labelProviders.map { (label, _) -> label(shell) })
        for ((report, labels) in legends) {
            navController.navigate(report.name)
            val title = shell.getString(report.nameRes)
            settle { nodes(shell).mapNotNull(::text).let { title in it && it.containsAll(labels) } }

            click(nodes(shell).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true })
            settle { nodes(shell).none { text(it) == title } }
        }
    }
}

/**
 * The real-time views by product, under DashboardScreen's routes in the signed-in shell: the shop's products with their
 * page views in the last hour, as the backend counts them; the timeframe sheet's "since the start of the day" reloads
 * them for the day so far.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRealTimeViewByProductTest {
    @Test
    fun theViewsByProductShowEachProductsPageViewsForThePickedTimeframe() {
        val shell = openViewsByProduct()
        val (lastHour, today) = RealTimeDataTimeframe.values().map { timeframe ->
            val products = runBlocking {
                getKoin().get<DashboardApi>().getRealTimeViewByProduct(StartRoutes.TEST_CHANNEL, timeframe).toDomain().products
            }
            products.map { it.productName to "%,d".format(it.totalPageViews) }
        }
        assertTrue(lastHour != today)
        fun showsRows(rows: List<Pair<String, String>>) = nodes(shell).mapNotNull(::text).let { texts ->
            rows.all { (name, views) -> name in texts && views in texts }
        }
        settle { showsRows(lastHour) }

        click(nodes(shell).first { text(it) == shell.getString(R.string.real_time_timeframe_last_60_minutes) })
        val sinceMorning = shell.getString(R.string.real_time_timeframe_beginning_of_day)
        settle { nodes(shell).any { text(it) == sinceMorning } }
        click(nodes(shell).first { text(it) == sinceMorning })
        settle { showsRows(today) && nodes(shell).none { text(it) == shell.getString(R.string.real_time_timeframe_last_60_minutes) } }
    }
}

/** The real-time views by product's sorting: a click on a column's header sorts the products by it, descending first, then ascending. */
@RunWith(RobolectricTestRunner::class)
class DashboardRealTimeViewByProductSortingTest {
    @Test
    fun theViewsByProductSortByTheClickedColumn() {
        val shell = openViewsByProduct()
        val names = runBlocking {
            getKoin().get<DashboardApi>().getRealTimeViewByProduct(StartRoutes.TEST_CHANNEL, RealTimeDataTimeframe.StartAtLast60Minutes)
                .toDomain().products.map { it.productName }
        }
        fun shownNames() = nodes(shell).filter { text(it) in names }.sortedBy { it.positionInRoot.y }.map { text(it) }
        settle { shownNames().size == names.size }

        val header = shell.getString(R.string.v2_product_name_title_text)
        click(nodes(shell).first { text(it) == header })
        settle { shownNames() == names.sortedDescending() }
        click(nodes(shell).first { text(it) == header })
        settle { shownNames() == names.sorted() }
    }
}

/** The report opened in the signed-in shell, the backend's clock at noon. */
private fun openViewsByProduct(): android.app.Activity {
    DashboardRoutes.clock = noon()
    val shell = signedInShell()
    lateinit var navController: NavHostController
    shell.setContent {
        val sheets = rememberBottomSheetNavigator()
        navController = rememberNavController(sheets)
        // The report's routes, with their timeframe sheet, as DashboardScreen's host adds them.
        ModalBottomSheetLayout(sheets) { NavHost(navController, "dashboard") { composable("dashboard") {}; addRealTimeViewByProductRoutes(navController) } }
    }
    navController.navigate(RealTimeViewRoute.defaultRouteName)
    return shell
}

/** The screen's card rows: the texts under the app bar, in the order shown. */
private fun rows(shell: android.app.Activity): List<SemanticsNode> =
    nodes(shell).filter { text(it) != null && text(it) !in listOf("Reorder cards", "Save") }
        .sortedBy { it.positionInRoot.y }

private fun nodes(shell: android.app.Activity): List<SemanticsNode> {
    layOutScreens()
    val root = generateSequence(listOf(shell.window.decorView)) { views ->
        views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<ViewRootForTest>().first()
    return generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
        .flatten().toList()
}

private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

private fun click(node: SemanticsNode) {
    generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
