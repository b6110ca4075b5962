/*
 * Builds the daily total sales screen and registers its navigation graph.
 * includeDailyTotalSalesRoutes adds a nested graph with a main destination that renders
 * DailyTotalSalesScreen and a bottom sheet that shows the detail for one summary type; each asks
 * DailyTotalSalesRoutes.rememberViewModel for the view model using its own back stack entry. The
 * screen collects the view model's network status, sales, summary and data flows. It feeds loading
 * flags to a refreshable scroll container that calls viewModel.refresh() and keeps the selected
 * summary type as local state handed down to DailyTotalSalesDetails. Summary lays out three cards
 * from a single summary result.
 */
package dashboard.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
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
import androidx.compose.ui.platform.l1_2
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.dataOrNull
import app.ui.component.MyShopAppBar
import component.SummaryDetailBottomSheetContent
import dashboard.viewmodel.DailyTotalSalesViewModel
import dailysales.SummaryType
import dailysales.extractValue
import network.collectAsNetworkStatus
import app.insights.ReportType
import app.insights.HourlyRevenueData
import tracking.LocalTracker
import tracking.TrackScreenView
import ui.noRippleClickable
import widget.Dimens
import widget.RefreshableScrollContainer
import widget.ResultContent

@Composable
fun DailyTotalSalesScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: DailyTotalSalesViewModel,
) {
    // Computed once per composition and shared by the top bar text and DailyTotalSalesDetails, so
    // both show the same label.
    val title = getFullName(reportType = ReportType.DailyTotalSales)
    val networkStatus by viewModel.networkStatus.collectAsNetworkStatus()
    val salesResult by viewModel.resultSource.sales.collectAsResultState()
    val summaryResult by viewModel.resultSource.summary.collectAsState()
    val data by viewModel.data.collectAsState()
    // Starts as null and changes only through onSelectedSummaryTypeChange from the details;
    // remember keeps it across recompositions but not after the screen leaves composition.
    var selectedSummaryType: String? by remember {
        mutableStateOf(null)
    }

    val tracker = LocalTracker.current

    // Uses the same screen name as BackClickAction's default, so screen views and back taps are
    // logged under one name.
    TrackScreenView("myshop-dashboard-daily_total_sales")

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(title)
                },
                modifier = Modifier.fillMaxWidth(),
                centerTitle = false,
                navigationIcon = {
                    IconButton(onClick = BackClickAction(tracker, navController)) {
                        // The click handler is a BackClickAction, which logs "click_back" through
                        // the tracker when one is present and then pops the back stack.
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                subtitle = {},
                actions = {
                    NetworkStatusIndicator(networkStatus)
                },
            )
        }
    ) { paddingValues ->
        val isSalesLoading by remember(salesResult) {
            // Keying remember on salesResult rebuilds the derived state each time the result
            // object changes; the flag is true only while the result is Result.Loading.
            derivedStateOf { salesResult is Result.Loading }
        }
        val isSummaryLoading by remember(summaryResult) {
            // Same pattern as the sales flag, but for the summary result, which is collected with
            // collectAsState rather than collectAsResultState.
            derivedStateOf { summaryResult is Result.Loading }
        }
        // Arguments are positional: summary loading comes first, then sales loading, then the
        // refresh callback, padding and scroll state.
        RefreshableScrollContainer(
            isSummaryLoading,
            isSalesLoading,
            { viewModel.refresh() },
            Modifier.padding(paddingValues),
            rememberScrollState(),
            true,
        ) {
            // Only the summary result reaches the cards; the sales result is used here solely for
            // the loading flag.
            Summary(summaryResult, navController)
            DailyTotalSalesDetails(
                title = title,
                data = data,
                selectedSummaryType = selectedSummaryType,
                onSelectedSummaryTypeChange = { selectedSummaryType = it },
                navController = navController,
                tracker = tracker,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Summary(
    result: Result<HourlyRevenueData>,
    navController: NavHostController,
    modifier: Modifier = Modifier,
) {
    val tracker = LocalTracker.current
    // False while the result is Loading; rememberUpdatedState makes each recomposition see the
    // latest value.
    val isLoaded by rememberUpdatedState(result !is Result.Loading)
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // The same result goes to three ResultContent calls, so every card handles loading and
        // failure on its own; this first card sits on its own line of the FlowRow.
        ResultContent(result) { data ->
            PrimarySummaryCard(data, isLoaded, tracker, navController)
        }
        // Two cards share the second line equally
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
            // Both cards get weight 1f, so each takes half the row width left after spacing.
            ResultContent(result, Modifier.weight(1f)) { data ->
                StartSummaryCard(data, isLoaded, tracker, navController)
            }
            ResultContent(result, Modifier.weight(1f)) { data ->
                EndSummaryCard(data, isLoaded, tracker, navController)
            }
        }
    }
}

fun NavGraphBuilder.includeDailyTotalSalesRoutes(navController: NavHostController) {
    // Entering BASE_ROUTE opens Main first; the bottom sheet is reached by its own route pattern.
    navigation(
        startDestination = DailyTotalSalesRoutes.Main.route,
        route = DailyTotalSalesRoutes.BASE_ROUTE,
    ) {
        composable(
            route = DailyTotalSalesRoutes.Main.route
        ) {
            DailyTotalSalesScreen(
                navController = navController,
                viewModel = DailyTotalSalesRoutes.rememberViewModel(it, navController)
            )
        }

        bottomSheet(
            route = DailyTotalSalesRoutes.SummaryBottomSheet.routePattern,
            arguments = listOf(navArgument("type") { type = NavType.StringType })
        ) { backStackEntrySelection ->
            val type = remember {
                // The "type" argument must be the exact name of a SummaryType constant; a missing
                // argument or unknown name throws here. remember with no key parses it only once
                // for this entry.
                SummaryType.valueOf(backStackEntrySelection.arguments!!.getString("type")!!)
            }
            val summaryResult by DailyTotalSalesRoutes
                .rememberViewModel(backStackEntrySelection, navController)
                .resultSource.summary.collectAsState()
            val title = type.getLabel()
            // dataOrNull gives null whenever the summary is not loaded, so extractValue receives a
            // nullable value.
            val value = summaryResult.dataOrNull().extractValue(type)
            val platformService = l1_2.f().current
            // One handler is shared by the value content and the whole sheet's click modifier, so
            // tapping either opens the same value.
            val onValueClick = { openSummaryValue(title, type, value) }

            SummaryDetailBottomSheetContent(
                {
                    Text(title)
                },
                {
                    SummaryValueContent(summaryResult, type, platformService, onValueClick)
                },
                {
                    // Closing pops the back stack and dismisses the sheet.
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                Modifier.semantics {
                    // The test tag is the type's label, so each summary type's sheet can be found
                    // by its title.
                    this.testTag = title
                }.noRippleClickable(onClick = onValueClick),
                {
                    Text(type.getDescription())
                },
            )
        }
    }
}
