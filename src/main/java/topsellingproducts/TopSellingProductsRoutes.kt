/*
 * Builds the top-selling products section of the navigation graph and the table pieces its screens
 * compose. View models are shared through back stack entries. The table and the month sheet both
 * use the table entry's MonthlyProductPerformanceViewModel, so a month picked in the sheet lands
 * in the same currentDate the table reads. The summary sheet likewise reuses the insight entry's
 * ProductPerformanceInsightViewModel, so each sheet can open only while its parent entry is on the
 * back stack. The rest of the file renders headers, cells and the report body, whose active rows
 * open the insight route built from the product id and the shown month.
 */
package topsellingproducts

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.paging.compose.LazyPagingItems
import analytics.AnalyticsTracker
import analytics.buildEvent
import app.common2.formatThaiDate
import app.common2.integerFormat
import app.ui.component.BottomSheetMenu
import app.ui.component.BottomSheetMenuItem
import app.ui.component.GenericErrorPlaceholder
import app.ui.component.MyShopAppBar
import app.ui.component.SortingOrderIcon
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance
import compose.LoadStateUiType
import compose.SortingState
import dashboard.R
import dashboard.compose.component.PeriodSelectorField
import dashboard.compose.component.Table
import dashboard.compose.component.TableCell
import dashboard.compose.component.TableColumn
import dashboard.compose.component.TableColumnHeader
import dashboard.compose.component.TableEmptyPlaceholder
import dashboard.compose.component.TableFrame
import dashboard.viewmodel.MonthlyProductPerformanceViewModel
import dashboard.viewmodel.ProductPerformanceInsightSummary
import dashboard.viewmodel.ProductPerformanceInsightViewModel
import org.koin.core.parameter.parametersOf
import dashboardtracking.trackSegment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.YearMonth
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

/**
 * The top-selling products of a month (DashboardScreen's "TopSellingProducts"): the products' table, its columns' info
 * and the month sheet, all on the table's one view model; a product's row opens its insight for the month, whose
 * summaries' titles open their sheets.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.includeTopSellingProductsRoutes(navController: NavController) {
    // Navigating to TopSellingRoute.root lands on the table, the graph's start destination; the
    // other destinations here are pushed above it.
    navigation(startDestination = TopSellingRoute.TableRoute.route, route = TopSellingRoute.root) {
        composable(TopSellingRoute.TableRoute.route) {
            // The view model comes from the table's own entry, the same instance the month sheet
            // resolves later.
            TopSellingProductsScreen(navController = navController, viewModel = topSellingViewModel(it, navController))
        }
        composable(TopSellingRoute.ColumnInfo.route) {
            // The column info page has no view model; its title and body come from RouteLambdas,
            // and its back button pops this page.
            Scaffold(
                topBar = {
                    MyShopAppBar(
                        title = RouteLambdas.appBarContent,
                        navigationIcon = { BackButton(onClick = { navController.popBackStack() }) },
                    )
                },
                backgroundColor = MaterialTheme.colors.surface,
                content = RouteLambdas.columnInfoContent,
            )
        }
        // The route pattern must carry these three placeholders; Navigation parses productId as a
        // Long and year as an Int.
        composable(
            TopSellingRoute.InsightRoute.Main.routePattern,
            arguments = listOf(
                navArgument("productId") { type = NavType.LongType },
                navArgument("year") { type = NavType.IntType },
                // The month by its name (the route writes YearMonth.month, e.g. DECEMBER).
                navArgument("month") { type = NavType.StringType },
            ),
        ) {
            val arguments = it.arguments!!
            // valueOf accepts only an exact enum name: a month segment of DECEMBER yields that
            // year's month 12, and any other spelling throws IllegalArgumentException.
            val yearMonth = YearMonth.of(arguments.getInt("year"), org.threeten.bp.Month.valueOf(arguments.getString("month")!!))
            // The month and the product id go to the Koin definition in this order, and the view
            // model lives in this entry's store, so each insight entry gets its own.
            val viewModel: ProductPerformanceInsightViewModel =
                koinViewModel(parameters = { parametersOf(yearMonth, arguments.getLong("productId")) })
            ProductPerformanceInsightScreen(navController = navController, viewModel = viewModel)
        }
        bottomSheet(
            TopSellingRoute.InsightRoute.SummaryBottomSheet.routePattern,
            // Only a summary's name matches (not the table's or the column info's segment).
            arguments = listOf(navArgument("type") { type = NavType.EnumType(ProductPerformanceInsightSummary::class.java) }),
        ) {
            // Remembered per entry, so the bundle is read and cast only once; the value is the
            // enum that Navigation stored for the type argument.
            val type = remember(it) { it.arguments!!.getSerializable("type") as ProductPerformanceInsightSummary }
            // The insight's own view model, on its entry's store.
            val owner = remember(it) { navController.getBackStackEntry(TopSellingRoute.InsightRoute.Main.routePattern) }
            // With the insight entry as owner, Koin returns the view model already made for the
            // insight screen rather than a new one; getBackStackEntry throws
            // IllegalArgumentException when no insight entry is on the stack.
            val viewModel: ProductPerformanceInsightViewModel = koinViewModel(viewModelStoreOwner = owner)
            // Collected as state, so the sheet's figure appears once the insight finishes loading
            // and follows later reloads.
            val result by viewModel.insight.flow.collectAsState()
            // Closing pops only the sheet, leaving the insight screen below it.
            InsightSummarySheet(type, result) { navController.popBackStack() }
        }
        bottomSheet(TopSellingRoute.MonthPicker.route) {
            // Resolves the table entry's view model, so the month written below changes the month
            // the table shows.
            val viewModel = topSellingViewModel(it, navController)
            // Remembered with no key, so the list is computed once while this sheet stays
            // composed.
            val months = remember { viewModel.getAvailableMonths() }
            val picked by viewModel.currentDate.collectAsState()
            BottomSheetMenu {
                // Each tap writes currentDate before popping, so the table already holds the new
                // month when it shows again.
                items(months) { month ->
                    BottomSheetMenuItem(
                        text = { Text(month.formatThaiDate(Locale.getDefault(), supportThaiBuddhistEra = true)) },
                        onClick = {
                            viewModel.currentDate.value = month
                            navController.popBackStack()
                        },
                        highlighted = month == picked,
                    )
                }
            }
        }
    }
}

/** The view model of the table's entry, which the sheets share. */
@Composable
private fun topSellingViewModel(entry: NavBackStackEntry, navController: NavController): MonthlyProductPerformanceViewModel {
    // Keyed on the calling entry, the lookup finds the most recent table entry; it throws
    // IllegalArgumentException when none is on the back stack, so the month sheet must open above
    // the table.
    val owner = remember(entry) { navController.getBackStackEntry(TopSellingRoute.TableRoute.route) }
    // Every caller that passes the same owner gets one shared MonthlyProductPerformanceViewModel
    // rather than one per destination.
    return koinViewModel(viewModelStoreOwner = owner)
}

/** The table's columns: [PerformanceColumn], each with the sorting attribute it sorts by. */
internal typealias ProductPerformanceColumn = PerformanceColumn

/** A column whose cells take the item alone. */
internal fun <T> TableColumn(header: @Composable () -> Unit, cell: @Composable (T) -> Unit, width: Dp?): TableColumn<T> =
    TableColumn(header = header, cell = { _, item -> cell(item) }, width = width)

/** [LoadStateUiType.fromLoadState] under the name the screen reads it by. */
internal fun LoadStateUiType.Companion.from(loadState: CombinedLoadStates, itemCount: Int) = LoadStateUiType.fromLoadState(loadState, itemCount)

/** The attribute sorted by, and a header's click (descending, ascending, then unsorted). */
internal val <T> SortingState<T>.sortingAttribute get() = attributeFlow

internal fun <T> SortingState<T>.onSortClick(attribute: T?) = toggleAttribute(attribute)

/** The seller's sortings, each as the table's sort-click event. */
internal val MonthlyProductPerformanceViewModel.events: Flow<String> get() = sortingState.map { "click_col_sort" }

@Composable
internal fun ProductHeader() = TableColumnHeader { Text(PerformanceColumn.ProductName.fullName) }

/**
 * Right-aligned like SalesCell, so the price header sits over its values.
 */
@Composable
internal fun SalesHeader() = TableColumnHeader(horizontalArrangement = Arrangement.End) { Text(PerformanceColumn.Price.fullName) }

/** A product's name (an inactive product's placeholder name). */
@Composable
internal fun ProductCell(item: MonthlyProductPerformance) = TableCell(emphasized = item.isActive) {
    // Inactive rows lose emphasis and show a placeholder name; long names wrap to two lines and
    // then end in an ellipsis.
    Text(if (item.isActive) item.name else stringResource(R.string.inactive_product_name), maxLines = 2, overflow = TextOverflow.Ellipsis)
}

/** A product's price, discounted where it has an instant discount ("-" while inactive). */
@Composable
internal fun SalesCell(item: MonthlyProductPerformance) = TableCell(emphasized = item.isActive, horizontalArrangement = Arrangement.End) {
    // The discounted label wins whenever it is non-null; for example, an item with both labels
    // shows only the discounted one.
    Text(if (item.isActive) item.discountedPriceLabel ?: item.priceLabel else "-", softWrap = false)
}

/** A product's figure of [column]. */
@Composable
internal fun MetricCell(item: MonthlyProductPerformance, column: PerformanceColumn) =
    TableCell(emphasized = item.isActive, horizontalArrangement = Arrangement.End) {
        // The when has no else branch, so it covers every PerformanceColumn; a new column needs a
        // branch here or this will not compile.
        Text(
            when (column) {
                // Counts go through integerFormat, while the two ratio columns below arrive
                // already formatted as labels.
                PerformanceColumn.TotalVisitor -> integerFormat.format(item.totalVisitor)
                PerformanceColumn.TotalVisit -> integerFormat.format(item.totalVisit)
                PerformanceColumn.TotalAddToCart -> integerFormat.format(item.totalAddToCart)
                PerformanceColumn.TotalOrder -> integerFormat.format(item.totalOrder)
                PerformanceColumn.AddToCartPerVisit -> item.addToCartPerVisitLabel
                PerformanceColumn.OrderPerVisit -> item.orderPerVisitLabel
                // These two cases show the raw name and price, without ProductCell's and
                // SalesCell's inactive and discount handling.
                PerformanceColumn.ProductName -> item.name
                PerformanceColumn.Price -> item.priceLabel
            },
        )
    }

/** A sortable column's name, then its sorting icon (the order, on the column sorted by). */
@Composable
internal fun SortableHeaderLabel(column: PerformanceColumn, sortingState: SortingState<MonthlyProductPerformance.SortingAttribute>) {
    // Both flows are collected, so the icon redraws when either the sorted attribute or the order
    // changes.
    val sortedBy by sortingState.attributeFlow.collectAsState()
    val order by sortingState.orderFlow.collectAsState()
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A weight with fill=false lets a long name shrink within the row, so the icon after it
        // stays visible.
        Text(column.fullName, Modifier.weight(1f, fill = false), maxLines = 2, overflow = TextOverflow.Ellipsis)
        // Only the column whose attribute is sorted by shows the order; for example, sorting by
        // TotalOrder's attribute leaves every other header at Unspecified.
        SortingOrderIcon(if (sortedBy == column.sortingAttribute) order else SortingOrder.Unspecified)
    }
}

/**
 * The report's body: the month (its sheet picks another), the hint that the table scrolls sideways until it has, and the
 * products' table as its pages load; nothing sold that month: the empty placeholder; the first page failed: the error
 * placeholder, whose refresh loads again.
 */
@Composable
internal fun ColumnScope.TopSellingProductsContent(
    scrollState: ScrollState,
    isRefreshError: Boolean,
    currentDate: YearMonth,
    navController: NavController,
    isRefreshing: Boolean,
    items: LazyPagingItems<MonthlyProductPerformance>,
    title: String,
    loadStateUiType: LoadStateUiType,
    columns: List<TableColumn<MonthlyProductPerformance>>,
    lazyListState: LazyListState,
    screenScrollState: ScrollState,
    isTooltipVisible: Boolean,
    onTooltipDismiss: () -> Unit,
    tracker: AnalyticsTracker?,
) {
    // A tap logs the click when a tracker is given, hides the scroll hint, then navigates to the
    // month picker route.
    PeriodSelectorField(
        selectedItem = currentDate,
        format = { it.formatThaiDate(Locale.getDefault(), supportThaiBuddhistEra = true) },
        onClick = {
            tracker?.send(buildEvent(trackSegment(getTopSellingTab()), "click_month_picker"))
            onTooltipDismiss()
            navController.navigate(TopSellingRoute.MonthPickerRoute.route)
        },
    )
    if (isTooltipVisible) {
        Text(stringResource(R.string.monthly_traffic_table_scroll_hint), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.caption)
    }
    when {
        // An error wins over the empty check; its refresh button is disabled while a refresh runs,
        // and it reloads the pages from the start.
        isRefreshError -> GenericErrorPlaceholder(Modifier.fillMaxWidth()) { refreshButton(!isRefreshing) { items.refresh() } }
        loadStateUiType == LoadStateUiType.Empty -> TableEmptyPlaceholder(Modifier.fillMaxWidth())
        else -> TableFrame(title = { Text(title) }) {
            // The table is capped at 600 dp tall and scrolls sideways with screenScrollState; only
            // active rows take clicks, which open the product's insight for currentDate, and rows
            // are keyed by product id.
            Table(
                data = items,
                columns = columns,
                modifier = Modifier.fillMaxWidth().heightIn(max = 600.dp),
                state = lazyListState,
                horizontalScrollState = screenScrollState,
                isRowClickable = { it.isActive },
                onRowClick = { navController.navigate(TopSellingRoute.InsightRoute.Main(it.id, currentDate).route) },
                key = { it.id },
            )
        }
    }
}
