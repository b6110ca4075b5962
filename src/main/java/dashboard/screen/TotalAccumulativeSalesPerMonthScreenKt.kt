/*
 * Renders a dashboard screen for accumulated sales per month and registers its navigation routes:
 * a main chart screen and a bottom sheet that summarizes one chosen type. Both destinations get
 * the view model from the nested graph's back stack entry, so they share one instance and the
 * sheet reads the same loaded data the screen shows. On the screen, the view model's data, loaded
 * and detail states feed the layout. The data state controls the loading indicator, the loaded
 * state controls pull-to-refresh, and a refresh calls the view model. The sheet parses its type
 * from the route and maps the loaded chart data to an amount for that type.
 */
package dashboard.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Scaffold
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.runtime.core.collectState
import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import app.ui.component.BottomSheetMenu
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.mapState
import dashboard.compose.component.BaseChartLayout
import dashboard.compose.component.LegendSpacing
import dashboard.compose.component.ResultChartSurface
import dashboard.viewmodel.SalesPerMonthSummary
import dashboard.viewmodel.TotalAccumulativeSalesPerMonthViewModel
import app.insights.ReportType
import app.insights.TotalAccumulativeSalesPerMonthChartData
import org.koin.androidx.compose.koinViewModel

/**
 * Collects the view model's state streams and lays them out in a scaffold with an app bar and a
 * refreshable, scrollable chart body.
 */
@Composable
fun TotalAccumulativeSalesPerMonthScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: TotalAccumulativeSalesPerMonthViewModel = koinViewModel(),
) {
    val title = reportTitle(ReportType.TotalAccumulativeSalesPerMonth)
    val networkStatus by viewModel.networkStatus.collectState()

    // This result only drives the loading indicator; the loaded result below feeds both the
    // refresh indicator and the summary surfaces.
    val dataResult by viewModel.dataState.value.collectAsResultState()
    val loadedResult by viewModel.dataState.loaded.collectAsState()
    val detailResult by viewModel.detailState.collectAsState()

    // Null means no sheet value is selected. DashboardLayoutContent changes it through
    // sheetValueChange. Because it uses remember rather than rememberSaveable, it is lost when the
    // screen is recreated.
    var sheetValue by remember { mutableStateOf<String?>(null) }

    val tracker = LocalTracker.current

    // Passes the fixed screen name used for view tracking.
    screenViewingEffect("myshop-dashboard-total_sales")

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { AppBarTitle(title) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    AppBarNavigation(tracker, navController)
                },
                actions = {
                    NetworkStatusAppBarActions(networkStatus)
                },
            )
        },
        content = { paddingValues ->
            val isDataLoading by remember(dataResult) {
                // Keyed on dataResult, so the derived state is rebuilt whenever a new result
                // arrives: Loading gives true, and Success or Error gives false.
                derivedStateOf { dataResult is Result.Loading }
            }
            val isRefreshing by remember(loadedResult) {
                // Works the same way for loadedResult, so a refresh can show its indicator while
                // the initial-load flag stays false.
                derivedStateOf { loadedResult is Result.Loading }
            }

            BaseChartLayout(
                isRefreshing = isRefreshing,
                isLoading = isDataLoading,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.padding(paddingValues),
                scrollState = rememberScrollState(),
                isScrollable = true,
                content = {
                    Summary(
                        result = loadedResult,
                        navController = navController,
                    )

                    DashboardLayoutContent(
                        title = title,
                        navController = navController,
                        result = detailResult,
                        tracker = tracker,
                        sheetValue = sheetValue,
                        sheetValueChange = {
                            sheetValue = it
                        },
                    )
                },
            )
        },
    )
}

/**
 * Displays the summary surfaces of the monthly sales chart result.
 *
 * @param result The result of the chart data fetch. It can be a success, error, or loading state.
 * @param navController The navigation controller used by the summary surfaces.
 * @param modifier The modifier to be applied to the composable.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Summary(
    result: Result<TotalAccumulativeSalesPerMonthChartData>,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    val tracker = LocalTracker.current
    // This is true for every result other than Loading, including errors. The same value is passed
    // as displayShimmer to all three surfaces.
    val isSuccess by rememberUpdatedState(result !is Result.Loading)

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(LegendSpacing.spacing),
        verticalArrangement = Arrangement.spacedBy(LegendSpacing.spacing),
        modifier = modifier.fillMaxWidth(),
    ) {
        // The sales surface sits alone in the FlowRow, above the row that pairs the orders and
        // metric surfaces.
        ResultChartSurface(
            result = result,
            content = {
                TotalSalesSummarySurface(
                    displayShimmer = isSuccess,
                    tracker = tracker,
                    navController = navController,
                )
            },
        )
        // Both surfaces share the height of the taller one.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(LegendSpacing.spacing),
        ) {
            // Equal weights give each of the two surfaces half of the row's width.
            ResultChartSurface(
                result = result,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                content = {
                    TotalOrdersSummarySurface(
                        displayShimmer = isSuccess,
                        tracker = tracker,
                        navController = navController,
                    )
                },
            )
            ResultChartSurface(
                result = result,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                content = {
                    ChartMetricSummarySurfaceContent(
                        displayShimmer = isSuccess,
                        tracker = tracker,
                        navController = navController,
                    )
                },
            )
        }
    }
}

/**
 * Adds a nested graph whose start destination is the main route. The graph's own back stack entry
 * acts as the shared view model owner for its destinations.
 */
fun NavGraphBuilder.includeTotalAccumulativeSalesPerMonthRoutes(
    navController: NavController,
) {
    navigation(
        startDestination = DashboardRoute.MainRoute.routeName,
        route = DashboardRoute.graphRoute,
    ) {
        // The screen is composed here with a view model from the parent graph entry instead of
        // this destination's entry.
        composable(route = DashboardRoute.MainRoute.routeName) {
            // Keyed on the destination's entry, so the graph entry is looked up once per entry
            // rather than on every recomposition.
            val parentEntry = remember(it) {
                navController.getBackStackEntry(DashboardRoute.graphRoute)
            }

            TotalAccumulativeSalesPerMonthScreen(
                navController = navController,
                viewModel = koinViewModel(
                    viewModelStoreOwner = parentEntry,
                ),
            )
        }

        // The sheet route requires a string argument named "type", which selects the summary to
        // show.
        bottomSheet(
            route = DashboardRoute.SummaryRoute.routePattern(),
            arguments = listOf(
                navArgument("type") { type = NavType.StringType },
            ),
        ) {
            val sheetValue = remember {
                // The argument must name a SalesPerMonthSummary constant. If it is missing, the !!
                // throws. If it is an unknown name, valueOf throws IllegalArgumentException. Since
                // remember has no key, the value is parsed once per composition.
                SalesPerMonthSummary.valueOf(it.arguments!!.getString("type")!!)
            }

            val parentEntry = remember(it) {
                navController.getBackStackEntry(DashboardRoute.graphRoute)
            }

            // This uses the same owner as the main screen, so Koin returns the instance already
            // holding the screen's loaded data, and no new fetch starts for the sheet.
            val viewModel: TotalAccumulativeSalesPerMonthViewModel = koinViewModel(
                viewModelStoreOwner = parentEntry,
            )
            val shopAMountResult by viewModel.dataState.loaded.collectAsState()

            // The mapper is remembered so mapState sees the same function across recompositions.
            // It captures sheetValue as parsed on first composition.
            val amountResultMapper = remember {
                { data: TotalAccumulativeSalesPerMonthChartData ->
                    ShopAmountMapper.mapToAmount(data, sheetValue)
                }
            }
            // Turns the loaded chart result into an amount result through the mapper, so the
            // amount card follows the same loading, success and error states as the chart data.
            val amountResult by shopAMountResult.mapState(amountResultMapper)

            // Fills the sheet's title, amount, info and description slots from the parsed type.
            // The info content's back button pops the back stack, which closes this sheet.
            BottomSheetMenu(
                TitleText = {
                    SummarySheetTitle(sheetValue)
                },
                AmountCard = {
                    SummarySheetAmount(
                        result = amountResult,
                        type = sheetValue,
                    )
                },
                InfoSheet = {
                    TotalAccumulativeSalesPerMonthInfoContent(
                        onBackButtonClick = {
                            navController.popBackStack()
                        },
                    )
                },
                content = {
                    SummarySheetDescription(sheetValue)
                },
            )
        }
    }
}
