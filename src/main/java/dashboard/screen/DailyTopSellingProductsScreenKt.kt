/*
 * Shows a daily ranking of top-selling products as a table that the user can re-sort by product
 * name or total sold. Ranking results come from DashboardViewModel through a private extension,
 * which reorders each result by the current sort attribute and order and sends a tracking event
 * when either changes. The sort attribute and order come from a remembered sorting state. Header
 * cells change the selection, and the pair of results drives the loading, empty and table views.
 * Back clicks and row clicks also send tracking events tagged with the current sort order.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.component.MyShopAppBar
import appbar.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import component.ChartEmptyPlaceholder
import dashboard.compose.component.ChartInfoHeader
import component.NonScrollableDashboardLayout
import component.SortableHeaderCell
import component.TableCell
import component.TableCellWrapper
import dashboard.compose.component.TableFrame
import component.getDefaultColumn
import component.getImageColumn
import component.sortIconInlineContent
import events.trackSorting
import formatting.numberFormatter
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import app.insights.DashboardRanking as DailyProductRanking
import app.insights.ReportType
import app.insights.DashboardRankings as TopSellingProducts
import network.collectNetworkStatusAsState
import org.koin.androidx.compose.koinViewModel
import resources.AppIcons
import sorting.DescriptionCard
import sorting.collectAsSortableResultState
import sorting.rememberSortingState
import tracking.LocalTracker
import ui.bottomBorder
import app.dashboard2.DashboardViewModel

/**
 * Recomposes whenever the sort attribute, the sort order or either collected result changes, so
 * one tap on a header re-sorts, re-tracks and redraws the table in a single pass.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DailyTopSellingProductsScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel(),
) {
    val title = reportTitle(ReportType.DailyTopSellingProducts)
    val networkStatus by collectNetworkStatusAsState(viewModel.networkStatus)

    // The parse lambda turns a stored name back into the enum, and valueOf throws
    // IllegalArgumentException for a name that matches no constant.
    val sortingState = rememberSortingState(parse = { DailyTopSellingProductSorting.valueOf(it) })
    val sortAttribute by sortingState.attribute.collectAsState()
    val sortOrder by sortingState.order.collectAsState()
    // The first result feeds only the loading check, and the second feeds the empty check, the
    // description card and the table.
    val (rankings, responseResult) = viewModel.productDailyRankings.collectAsSortablePersistentResultState(
        sortOrder, sortAttribute
    )

    val listState = rememberLazyListState()
    // These remember calls have no keys, so each column definition is built once and kept across
    // recompositions.
    val defaultColumn = remember { getDefaultColumn<TopSellingProducts.RankingItem>() }
    val imageColumn = remember {
        getImageColumn<TopSellingProducts.RankingItem>({ x -> x.imageUrl }, { x -> x.name }, icon = AppIcons.productImage)
    }

    // Tracking screen
    val tracker: AnalyticsTracker? = LocalTracker.current
    screenViewing("myshop-dashboard-daily_top_selling_product")

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(title) },
                modifier = Modifier.fillMaxWidth(),
                actions = {
                    BackButton {
                        // Tracking runs before the back call, so the event carries the sort order
                        // that was active when the user left.
                        tracker?.track(
                            trackSorting(
                                "myshop-dashboard-daily_top_selling_product",
                                "click_back",
                                sortOrder,
                            )
                        )
                        navController.m0()
                    }
                },
            ) { NetworkDisconnectedBanner(visible = networkStatus == NetworkStatus.Disconnected) }
        }
    ) { paddingValues ->

        val isLoading by remember(rankings) {
            // Keyed on rankings so the derived state is rebuilt when a new result object arrives.
            // The flag is true only while that result is Loading.
            derivedStateOf { rankings is Result.Loading }
        }
        val isEmpty by remember(responseResult) {
            // The empty layout is chosen only for an Error that carries no ranking. An Error that
            // still holds ranking data falls through to the table.
            derivedStateOf { responseResult is Result.Error && responseResult.data?.ranking == null }
        }
        NonScrollableDashboardLayout(
            modifier = Modifier.padding(paddingValues),
            isLoading = isLoading,
            isEmpty = isEmpty,
            retry = { viewModel.productDailyRankings.increment() },
        ) {
            ChartInfoHeader({ Text(reportTitle(ReportType.DailyTopSellingProducts)) }) {
                responseResult.dataOrNull().DescriptionCard()
            }

            TableFrame(
                result = responseResult,
                title = { Text(title) },
            ) {
                // A missing result or a null ranking both become an empty list, which selects the
                // placeholder below.
                val items = result.dataOrNull()?.ranking ?: emptyList()

                // The target state is only the emptiness flag, so the animation runs when
                // switching between placeholder and list, not on every re-sort.
                AnimatedContent(items.isEmpty(), label = "Empty state") { isEmpty ->
                    if (isEmpty) {
                        ChartEmptyPlaceholder(
                            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                        )
                    } else {
                        // The navigation bar insets are consumed and turned into content padding,
                        // so the last rows can scroll clear of the bar.
                        val insets = WindowInsets.navigationBars
                        LazyColumn(
                            modifier = Modifier.consumeWindowInsets(insets).fillMaxSize(),
                            state = listState,
                            contentPadding = insets.asPaddingValues(),
                        ) {
                            // Header row with the sortable column titles
                            stickyHeader {
                                // This Surface sits inside the sticky header, so the header stays
                                // pinned while rows scroll beneath it.
                                Surface(elevation = 0.dp) {
                                    Row(modifier = Modifier.fillMaxWidth()) {
                                        TableCellWrapper(defaultColumn.width) { defaultColumn.header() }
                                        TableCellWrapper(imageColumn.width) { imageColumn.header() }
                                        val productName = DailyTopSellingProductSorting.ProductName
                                        // The weights 2f and 1f split the width left after the two
                                        // fixed-width columns: the name column takes two thirds
                                        // and the total-sold column one third.
                                        SortableHeaderCell(
                                            modifier = Modifier.padding(start = 4.dp).weight(2f),
                                            selected = sortAttribute == productName,
                                            onClick = { sortingState.select(productName) },
                                        ) {
                                            Text(
                                                text = buildAnnotatedString {
                                                    append(productName.label())
                                                    // The id "sorting" must match the key in the
                                                    // inlineContent map below, or the icon placeholder
                                                    // renders nothing.
                                                    appendInlineContent("sorting")
                                                },
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 2,
                                                inlineContent = mapOf(
                                                    "sorting" to sortIconInlineContent {
                                                        sortingState.SortingIcon(productName)
                                                    }
                                                ),
                                            )
                                        }
                                        val totalSold = DailyTopSellingProductSorting.TotalSold
                                        SortableHeaderCell(
                                            modifier = Modifier.weight(1f),
                                            horizontalArrangement = Arrangement.End,
                                            selected = sortAttribute == totalSold,
                                            onClick = { sortingState.select(totalSold) },
                                        ) {
                                            // The total-sold title is kept to one unwrapped line,
                                            // while the name title may use two lines with an
                                            // ellipsis.
                                            Text(
                                                text = buildAnnotatedString {
                                                    append(totalSold.label())
                                                    appendInlineContent("sorting")
                                                },
                                                softWrap = false,
                                                maxLines = 1,
                                                inlineContent = mapOf(
                                                    "sorting" to sortIconInlineContent {
                                                        sortingState.SortingIcon(totalSold)
                                                    }
                                                ),
                                            )
                                        }
                                        // This trailing spacer matches the one at the end of each
                                        // row, so header and cell edges line up.
                                        Spacer(modifier = Modifier.padding(end = 16.dp))
                                    }
                                }
                            }

                            // The index is the position in the already sorted list, so a re-sort
                            // hands each item a new index for the default column.
                            itemsIndexed(items, key = { _, item -> item.hashCode() }) { index, item ->
                                Row(
                                    modifier = Modifier
                                        .bottomBorder()
                                        .fillParentMaxWidth()
                                        .animateItem()
                                        .clickable {
                                            // A row click only records a tracking event tagged
                                            // with the current sort order. It opens nothing.
                                            tracker?.track(
                                                trackSorting(
                                                    "myshop-dashboard-daily_top_selling_product",
                                                    "click_row_product",
                                                    sortOrder,
                                                )
                                            )
                                        }
                                ) {
                                    TableCellWrapper(defaultColumn.width) { defaultColumn.cell(index, item) }
                                    TableCellWrapper(imageColumn.width) { imageColumn.cell(index, item) }
                                    TableCell(modifier = Modifier.padding(start = 4.dp).weight(2f)) {
                                        Text(item.name, overflow = TextOverflow.Ellipsis, maxLines = 2)
                                    }
                                    TableCell(
                                        modifier = Modifier.weight(1f),
                                        horizontalArrangement = Arrangement.End,
                                    ) {
                                        // Keyed on the count, so formatting reruns only when that
                                        // value changes. The count is widened to Long before
                                        // formatting.
                                        val count = remember(item.count) {
                                            numberFormatter().format(item.count.toLong())
                                        }
                                        Text(count)
                                    }
                                    Spacer(modifier = Modifier.padding(end = 16.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns the pair from collectAsSortableResultState unchanged, and adds a sort step and
 * change-only sort tracking on top of it.
 */
@Composable
private fun Flow<Result<DailyProductRanking>>.collectAsSortablePersistentResultState(
    order: SortingOrder,
    attribute: DailyTopSellingProductSorting,
): Pair<Result<DailyProductRanking>, Result<DailyProductRanking>> {
    val tracker = LocalTracker.current
    // Seeded with the first order and attribute, so opening the screen does not count as a sort
    // change.
    var trackedSort by remember { mutableStateOf(order to attribute) }
    LaunchedEffect(order, attribute) {
        // A LaunchedEffect also runs on first composition, and this comparison skips that run. For
        // example, if the screen opens on (Descending, TotalSold), no event is sent. Choosing
        // ProductName then restarts the effect, the pair differs, and it is stored and tracked
        // with ProductName's trackingName.
        if (trackedSort != (order to attribute)) {
            trackedSort = order to attribute
            tracker?.track(
                trackSorting(
                    "myshop-dashboard-daily_top_selling_product",
                    attribute.trackingName,
                    order,
                )
            )
        }
    }
    // The lambda's order and attr parameters shadow the outer ones and are the values the sort
    // step is given for this data.
    return collectAsSortableResultState(order, attribute) { data, order, attr ->
        val direction = if (order == SortingOrder.Descending) -1 else 1
        // copy replaces only ranking and keeps the other fields. sortedWith is stable, so equal
        // keys keep their incoming order.
        val sorted = data.copy(ranking = data.ranking.sortedWith { a, b ->
            when (attr) {
                // String compareTo compares UTF-16 code units and is case-sensitive, so "Zebra"
                // sorts before "apple".
                DailyTopSellingProductSorting.ProductName -> a.name.compareTo(b.name)
                // The when is used as an expression, so it must cover every constant. That is why
                // Gmv is handled here although this screen has no Gmv header cell.
                DailyTopSellingProductSorting.Gmv -> a.price!!.compareTo(b.price!!)
                // Ranks by units sold, the same count shown in the right-hand column.
                DailyTopSellingProductSorting.TotalSold -> a.count.compareTo(b.count)
            } * direction
        })
        // The sort event is sent above, only when the chosen order or attribute changes.
        sorted
    }
}
