/*
 * Builds the monthly total-sales dashboard and registers its navigation routes. A nested graph
 * holds the main screen and a bottom sheet for one summary type. Both get TotalSalesViewModel from
 * the graph's own back-stack entry, so they share one view model and the same result flows. The
 * screen collects network status, a summary result, the monthly result and a payment breakdown.
 * Summary lays out three cards from the monthly result, and the sheet reads that same result to
 * show one copyable amount.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.isLoading

import common.AppBar
import common.EmptyTitleBottomSheetLayout

import component.DashboardDimens
import component.DefaultScreenFallback
import component.SummaryLayout

import extension.copyable

import network.collectNetworkStatusAsState

import org.koin.androidx.compose.koinViewModel

import app.insights.ReportType
import report.TotalSales

import dashboard.viewmodel.SalesSummaryType
import dashboard.viewmodel.TotalSalesViewModel
import totalsales.salesAmount

import tracking.LocalTracker
import tracking.screenViewingEffect

@Composable
fun TotalSalesPerMonthScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: TotalSalesViewModel = koinViewModel(),
) {
    // Used both in the app bar and as the DashboardLayout title, so the two always match.
    val reportTitle = getFullName(reportType = ReportType.TotalSalesPerMonth)

    val networkStatus by viewModel.networkStatus.collectNetworkStatusAsState()
    // This summary result drives only the loading flag below. The monthly result on the next line
    // drives the error flag and all displayed content.
    val salesResult by viewModel.totalSalesState.summaryResult.collectResultAsState()
    val monthlyResult by viewModel.totalSalesState.result.collectAsState()
    val paymentBreakdownResult by viewModel.castListResult.collectAsState()

    // The chart period lives here rather than in the view model. ChartMetricSummary reads it and
    // writes it back through onPeriodChange. Because it uses remember, the selection is lost
    // whenever this composable leaves composition.
    var period by remember {
        mutableStateOf<String?>(null)
    }

    val tracker = LocalTracker.current

    // Reports a view of this screen under a fixed screen id for tracking.
    screenViewingEffect(screenId = "myshop-dashboard-total_sales_per_month")

    Scaffold(
        modifier = modifier,
        topBar = {
            AppBar(
                title = { Text(text = reportTitle) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavigationIconButton(navController = navController, tracker = tracker) },
                networkStatus = { NetworkStatusIndicator(networkStatus = networkStatus) },
            )
        },
    ) {
        // Keyed on salesResult, so each new Result object rebuilds the derived state. Between
        // results, readers only see the boolean.
        val isLoading by remember(salesResult) {
            derivedStateOf { salesResult.isLoading }
        }
        // The error flag comes from the monthly result, while isLoading comes from the summary
        // result. The fallback can therefore show an error and a retry spinner based on different
        // flows.
        val isError by remember(monthlyResult) {
            derivedStateOf { monthlyResult.isErrorWithoutData }
        }
        // DefaultScreenFallback supplies the refresh flag, and it is passed unchanged to fetch.
        val retry: (Boolean) -> Unit = { refresh ->
            viewModel.fetch(
                isRefresh = refresh,
            )
        }
        DefaultScreenFallback(
            isError = isError,
            isRetrying = isLoading,
            retryListener = retry,
            modifier = Modifier.run {
                // Here `it` is the Scaffold's inner padding, so the content is laid out below the
                // top bar.
                padding(it)
            },
            scrollState = rememberScrollState(),
            avoidWindowInsets = true,
            content = {
                DashboardLayout(
                    result = monthlyResult,
                    title = reportTitle,
                    summaryContent = {
                        Summary(
                            result = monthlyResult,
                            navController = navController,
                        )
                    },
                    graphContent = {
                        ChartMetricSummary(
                            period = period,
                            onPeriodChange = { period = it },
                            tracker = tracker,
                            navController = navController,
                            castResult = paymentBreakdownResult,
                        )
                    },
                )
            },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun Summary(
    result: Result<TotalSales>,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    val tracker = LocalTracker.current
    // True for any result that is not Loading, including errors. rememberUpdatedState lets the
    // card lambdas read the latest value without being recreated.
    val isSuccess by rememberUpdatedState(result !is Result.Loading)
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DashboardDimens.itemSpacing),
        horizontalArrangement = Arrangement.spacedBy(DashboardDimens.itemSpacing),
    ) {
        // All three cards receive the same result. SummaryLayout passes its own value into each
        // content lambda as `it`.
        SummaryLayout(
            result = result,
            content = {
                Orders(
                    result = it,
                    isSuccess = isSuccess,
                    navController = navController,
                    tracker = tracker,
                )
            },
        )
        // Both cards share the tallest card's height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(DashboardDimens.itemSpacing),
        ) {
            // weight(1f) on both cards splits the row width equally. fillMaxHeight then stretches
            // each card to the row's intrinsic maximum height.
            SummaryLayout(
                result = result,
                content = {
                    PaymentSales(
                        result = it,
                        isSuccess = isSuccess,
                        navController = navController,
                        tracker = tracker,
                    )
                },
                modifier = Modifier.weight(1f).fillMaxHeight(),
            )
            SummaryLayout(
                result = result,
                content = {
                    AverageOrderValue(
                        result = it,
                        isSuccess = isSuccess,
                        navController = navController,
                        tracker = tracker,
                    )
                },
                modifier = Modifier.weight(1f).fillMaxHeight(),
            )
        }
    }
}

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.includeTotalSalesPerMonthRoutes(navController: NavController) {
    // The graph is registered under TotalSalesRoute.routeName. Navigating to that name opens Main
    // first, and the graph's entry becomes the view model owner for both destinations.
    navigation(
        startDestination = TotalSalesRoute.Main.route,
        route = TotalSalesRoute.routeName,
    ) {
        composable(
            route = TotalSalesRoute.Main.route,
        ) {
            // Keyed on the destination's entry, so the lookup repeats only when a new entry is
            // composed. getBackStackEntry throws if the parent graph is not on the back stack.
            val entry = remember(it) {
                navController.getBackStackEntry(route = TotalSalesRoute.routeName)
            }
            TotalSalesPerMonthScreen(
                navController = navController,
                viewModel = koinViewModel(viewModelStoreOwner = entry),
            )
        }

        // Callers fill {type} with the name of a SalesSummaryType constant. This sheet route sits
        // inside the same graph, so it can reach the shared parent entry.
        bottomSheet(
            route = "${TotalSalesRoute.routeName}/summary/{type}",
            arguments = listOf(
                navArgument(name = "type") {
                    // The argument is a string because it carries an enum constant name, which is
                    // converted back below.
                    type = NavType.StringType
                },
            ),
            content = {
                val summaryType = remember {
                    // The argument must be present and must exactly match a SalesSummaryType
                    // constant name, otherwise this line throws. Since remember has no key, the
                    // type is fixed for the sheet's lifetime.
                    SalesSummaryType.valueOf(it.arguments!!.getString("type")!!)
                }

                val entry = remember(it) {
                    // Resolving the view model against the parent graph entry gives the sheet the
                    // main screen's instance. The amount shown here comes from the already-loaded
                    // monthly result, without a new fetch.
                    navController.getBackStackEntry(route = TotalSalesRoute.routeName)
                }
                val viewModel = koinViewModel<TotalSalesViewModel>(
                    viewModelStoreOwner = entry,
                )

                val result by viewModel.totalSalesState.result.collectAsState()

                val value = summaryType.label()
                val amount = salesAmount(result, summaryType)
                val clipboardManager = LocalClipboardManager.current
                val selectableText = {
                    InfoBottomSheetText(reportType = value, salesSummaryType = summaryType, value = amount)
                }

                EmptyTitleBottomSheetLayout(
                    label = {
                        Text(text = value)
                    },
                    content = {
                        Amount(
                            result = result,
                            salesSummaryType = summaryType,
                            clipboardManager = clipboardManager,
                            text = selectableText,
                        )
                    },
                    information = {
                        InfoBottomSheetContent(navController = navController)
                    },
                    modifier = Modifier
                        .semantics { contentDescription = value }
                        .copyable(onCopy = selectableText),
                    tags = {
                        SummaryTypeTag(summaryType = summaryType)
                    },
                )
            },
        )
    }
}
