package dashboard

import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavGraphBuilder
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
import dashboard.screen.EntrySourceRoute
import dashboard.screen.includeDailyTotalSalesRoutes
import dashboard.viewmodel.DailySalesSummary
import dashboard.viewmodel.extractValue
import dashboard.viewmodel.formatValue
import app.dashboard.GetHourlyRevenueDataUseCase
import kotlinx.coroutines.flow.first
import dashboard.screen.registerRoutes
import dashboard.screen.MonthlyTrafficAcquisitionRoutes
import dashboard.screen.includeMonthlyTrafficAcquisitionRoutes
import dashboard.screen.DailyTopPaymentMethodsScreen
import dashboard.screen.DailyTopSellingProductsScreen
import dashboard.screen.DailyTopShippingMethodsScreen
import app.network.result.NetworkResult
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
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
        val shell = openReport(RealTimeViewRoute.defaultRouteName) { addRealTimeViewByProductRoutes(it) }
        val (lastHour, today) = RealTimeDataTimeframe.values().map { timeframe ->
            val products = runBlocking {
                getKoin().get<DashboardApi>().getRealTimeViewByProduct(StartRoutes.TEST_CHANNEL, timeframe).toDomain().products
            }
            products.map { it.productName to "%,d".format(it.totalPageViews) }
        }
        showsRowsOfEachTimeframe(shell, lastHour, today)
    }
}

/** The real-time views by product's sorting: a click on a column's header sorts the products by it, descending first, then ascending. */
@RunWith(RobolectricTestRunner::class)
class DashboardRealTimeViewByProductSortingTest {
    @Test
    fun theViewsByProductSortByTheClickedColumn() {
        val shell = openReport(RealTimeViewRoute.defaultRouteName) { addRealTimeViewByProductRoutes(it) }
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

/** A report's routes opened in the signed-in shell, the backend's clock at noon, in a host with sheets as DashboardScreen's adds them; [nav] gets its controller. */
internal fun openReport(route: String, nav: (NavHostController) -> Unit = {}, routes: NavGraphBuilder.(NavHostController) -> Unit): android.app.Activity {
    DashboardRoutes.clock = noon()
    val shell = signedInShell()
    lateinit var navController: NavHostController
    shell.setContent {
        val sheets = rememberBottomSheetNavigator()
        navController = rememberNavController(sheets)
        ModalBottomSheetLayout(sheets) { NavHost(navController, "dashboard") { composable("dashboard") {}; routes(navController) } }
    }
    navController.navigate(route)
    nav(navController)
    return shell
}

/** A real-time report's rows (a name and its figure) of the last hour, then, after "since the start of the day" is picked in its timeframe sheet, of the day so far. */
private fun showsRowsOfEachTimeframe(shell: android.app.Activity, lastHour: List<Pair<String, String>>, today: List<Pair<String, String>>) {
    assertTrue(lastHour != today)
    fun showsRows(rows: List<Pair<String, String>>) = nodes(shell).mapNotNull(::text).let { texts ->
        rows.all { (name, figure) -> name in texts && figure in texts }
    }
    settle { showsRows(lastHour) }

    val lastHourName = shell.getString(R.string.real_time_timeframe_last_60_minutes)
    click(nodes(shell).first { text(it) == lastHourName })
    val sinceMorning = shell.getString(R.string.real_time_timeframe_beginning_of_day)
    settle { nodes(shell).any { text(it) == sinceMorning } }
    click(nodes(shell).first { text(it) == sinceMorning })
    settle { showsRows(today) && nodes(shell).none { text(it) == lastHourName } }
}

/** The screen's card rows: the texts under the app bar, in the order shown. */
private fun rows(shell: android.app.Activity): List<SemanticsNode> =
    nodes(shell).filter { text(it) != null && text(it) !in listOf("Reorder cards", "Save") }
        .sortedBy { it.positionInRoot.y }

internal fun nodes(shell: android.app.Activity): List<SemanticsNode> {
    layOutScreens()
    val root = generateSequence(listOf(shell.window.decorView)) { views ->
        views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<ViewRootForTest>().first()
    return generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }
        .flatten().toList()
}

internal fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

internal fun click(node: SemanticsNode) {
    generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * The real-time visitors by entry source, under DashboardScreen's routes in the signed-in shell: each source with its
 * visitors in the last hour, as the backend counts them; the timeframe sheet's "since the start of the day" reloads them
 * for the day so far, each with its share of the day's visitors.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardRealTimeVisitorsByEntrySourceTest {
    @Test
    fun theVisitorsByEntrySourceShowEachSourcesVisitorsForThePickedTimeframe() {
        val shell = openReport(EntrySourceRoute.graphRoute()) { registerRoutes(it) }
        val names = mapOf(TrafficAcquisitionSource.Direct to R.string.traffic_source_direct_full_name,
            TrafficAcquisitionSource.Facebook to R.string.traffic_source_facebook_full_name,
            TrafficAcquisitionSource.NorleRa to R.string.traffic_source_line_shopping_full_name)
        val listings = RealTimeDataTimeframe.values().map { timeframe ->
            runBlocking { getKoin().get<DashboardApi>().getRealTimeVisitorsByEntrySource(StartRoutes.TEST_CHANNEL, timeframe = timeframe) }.toDomain().list
        }
        val (lastHour, today) = listings.map { list -> list.map { shell.getString(names.getValue(it.source)) to "%,d".format(it.totalVisitor) } }
        showsRowsOfEachTimeframe(shell, lastHour, today)
        // Under each source's visitors, its share of the day's visitors.
        val total = listings[1].sumOf { it.totalVisitor }
        val shares = listings[1].map { app.common2.percentFormat.format(it.totalVisitor.toDouble() / total * 100.0) }
        settle { nodes(shell).mapNotNull(::text).containsAll(shares) }
    }
}

/**
 * The daily total sales, under DashboardScreen's routes in the signed-in shell: the day's summary cards, and a card's
 * title opens its sheet with the summary's figure (as the backend's hourly revenue gives it) and what it means.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardDailyTotalSalesTest {
    @Test
    fun theDailySalesShowTheDaysSummariesAndASummarysSheet() {
        val shell = openReport("DailyTotalSales") { includeDailyTotalSalesRoutes(it) }
        val sales = runBlocking { getKoin().get<GetHourlyRevenueDataUseCase>()().first { it is Result.Success } as Result.Success }.data
        val titles = listOf(R.string.today_sales_full_name, R.string.yesterday_sales_full_name, R.string.expected_sales_full_name).map(shell::getString)
        settle { nodes(shell).mapNotNull(::text).containsAll(titles) }

        click(nodes(shell).first { text(it) == titles[1] })
        val figure = DailySalesSummary.YesterdaySales.formatValue(sales.extractValue(DailySalesSummary.YesterdaySales))
        val meaning = shell.getString(R.string.yesterday_sales_description)
        settle { nodes(shell).mapNotNull(::text).let { figure in it && meaning in it } }
    }
}

/** The monthly traffic by entry source, under DashboardScreen's routes in the signed-in shell: the month's visitors of each source, as the backend counts them. */
@RunWith(RobolectricTestRunner::class)
class DashboardMonthlyTrafficAcquisitionTest {
    @Test
    fun theMonthlyTrafficShowsEachSourcesVisitorsOfTheMonth() {
        val month = org.threeten.bp.YearMonth.now().monthValue
        val shell = openReport(MonthlyTrafficAcquisitionRoutes.rootRoute) { includeMonthlyTrafficAcquisitionRoutes(it) }
        val visitors = runBlocking { getKoin().get<DashboardApi>().getMonthlyTrafficAcquisition(StartRoutes.TEST_CHANNEL, month, null, null) }.let { (it as NetworkResult.Success).data.data.mapNotNull { row -> row.toDomain() } }.map { "%,d".format(it.totalVisitor) }
        assertTrue(visitors.isNotEmpty())
        settle { nodes(shell).mapNotNull(::text).let { it.containsAll(visitors) && shell.getString(R.string.monthly_traffic_acquisition) in it } }
    }
}

/** The day's top payment methods, under DashboardScreen's routes in the signed-in shell: each method with its usage rate, as the backend ranks them. */
@RunWith(RobolectricTestRunner::class)
class DashboardDailyTopPaymentMethodsTest {
    @Test
    fun theTopPaymentMethodsShowEachMethodsUsageRate() =
        showsRanking({ DailyTopPaymentMethodsScreen(it) }) { it.payments.map { m -> m.name } + it.payments.map { m -> app.common2.percentFormat.format(m.count) } }
}

/** The day's top-selling products, under DashboardScreen's routes in the signed-in shell: each product with the count sold, as the backend ranks them. */
@RunWith(RobolectricTestRunner::class)
class DashboardDailyTopSellingProductsTest {
    @Test
    fun theTopSellingProductsShowEachProductsCountSold() =
        showsRanking({ DailyTopSellingProductsScreen(it) }) { it.products.map { p -> p.name } + it.products.map { p -> app.common2.integerFormat.format(p.count.toLong()) } }
}

/** The day's top shipping methods, under DashboardScreen's routes in the signed-in shell: each method with its usage rate, as the backend ranks them. */
@RunWith(RobolectricTestRunner::class)
class DashboardDailyTopShippingMethodsTest {
    @Test
    fun theTopShippingMethodsShowEachMethodsUsageRate() =
        showsRanking({ DailyTopShippingMethodsScreen(it) }) { it.shipments.map { m -> m.name } + it.shipments.map { m -> app.common2.percentFormat.format(m.count) } }
}

/** A ranking report opened on its route in the signed-in shell shows the [rows] of the backend's day's ranking. */
private fun showsRanking(screen: @androidx.compose.runtime.Composable (NavHostController) -> Unit, rows: (app.insights.DashboardRankings) -> List<String>) {
    val shell = openReport("ranking") { nav -> composable("ranking") { screen(nav) } }
    val shown = rows(runBlocking { getKoin().get<DashboardApi>().getDashboardRanking(StartRoutes.TEST_CHANNEL).data.toDomainModel() })
    assertTrue(shown.isNotEmpty())
    settle { nodes(shell).mapNotNull(::text).containsAll(shown) }
}
