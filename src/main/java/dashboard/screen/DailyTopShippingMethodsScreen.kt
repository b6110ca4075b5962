/*
 * Shows a table of daily shipping-method rankings that the user can sort by method name or usage
 * rate, with a loading state, an error state and an offline badge. The screen function reads the
 * chosen column and order from a sortable header state and passes them to
 * collectAsSortablePersistentResultState. That function sorts the view model's ranking flow and
 * returns two results: one drives the loading indicator, the other drives the summary, the error
 * check and the table. Header clicks change the sort state, which recomposes the screen and
 * re-sorts the rows. Back, header and row clicks are logged under the same screen id that
 * LogScreenView records.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.component.MyShopAppBar
import appbar.NoInternetConnectionBadge
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import component.EmptyStateView
import component.HeaderSection
import component.NonScrollableDashboardLayout
import component.SortableHeaderCell
import component.TableCell
import component.TableCellWrapper
import dashboard.compose.component.TableFrame
import component.imageTableColumn
import component.rankTableColumn
import component.sortingIconInlineContent
import event.buttonClickAnalyticsEvent
import format.percentFormat
import androidx.navigation.NavHostController
import image.ImagePlaceholder
import kotlinx.coroutines.flow.Flow
import model.DailyTopShippingMethods
import model.ShippingMethodRanking
import model.TopNavigationItem
import modifier.rowDivider
import org.koin.androidx.compose.koinViewModel
import sorting.ResultSummary
import sorting.collectAsSortedResultState
import sorting.sortableHeaderState
import state.collectAsStateWithLifecycle
import tracking.LocalAnalyticsTracker
import tracking.LogScreenView
import viewmodel.DailyTopShippingMethodsViewModel

/**
 * Opting in is needed for stickyHeader, which draws the column titles above the rows. The screen
 * collects state, builds the column definitions and lays out a Scaffold holding the dashboard
 * layout and the table.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DailyTopShippingMethodsScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: DailyTopShippingMethodsViewModel = koinViewModel(),
) {
    val screenTitle = topNavigationItemTitle(TopNavigationItem.DailyTopShippingMethods)
    // Lifecycle-aware collection of the view model's network status, which is only used to show
    // the offline badge.
    val networkStatus by viewModel.networkStatus.collectAsStateWithLifecycle()
    // Stored column names are turned back into TableColumn values with valueOf, so a stored name
    // must match an enum constant name exactly.
    val sortingState = sortableHeaderState<TableColumn>(fromName = { TableColumn.valueOf(it) })
    // Column and order are read as Compose state, so a header click recomposes the screen and
    // re-sorts the data in the next line.
    val column by sortingState.column.collectAsState()
    val order by sortingState.order.collectAsState()
    // The first result decides only whether the loading indicator shows. The second result feeds
    // the error check, the summary and the table.
    val (latestRankings, rankings) = viewModel.rankings.collectAsSortablePersistentResultState(order, column)

    // The list state is created outside AnimatedContent, so the scroll position survives switching
    // between the empty view and the table.
    val lazyListState = rememberLazyListState()
    // remember keeps the rank and image column definitions from being rebuilt on every
    // recomposition.
    val rankColumn = remember { rankTableColumn<ShippingMethodRanking.Item>() }
    val nameColumn = remember {
        // The image and name come from each item, the image is clipped to a circle, and the
        // shipping-method placeholder is used when there is no image.
        imageTableColumn<ShippingMethodRanking.Item>(
            { x -> x.image },
            { x -> x.name },
            CircleShape,
            ImagePlaceholder.ShippingMethod,
        )
    }

    val analyticsTracker = LocalAnalyticsTracker.current
    // The same screen id is passed as the first argument of every click event on this screen.
    LogScreenView("myshop-dashboard-daily_top_shipping_method")

    // The content lambda's padding (it) is applied to the layout so the content is not drawn under
    // the app bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(screenTitle) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    BackButton(
                        onClick = {
                            analyticsTracker?.log(
                                buttonClickAnalyticsEvent(
                                    "myshop-dashboard-daily_top_shipping_method",
                                    "click_back",
                                    order,
                                ),
                            )
                            navController.m0()
                        },
                    )
                },
                actions = {
                    NoInternetConnectionBadge(
                        isVisible = networkStatus == NetworkStatus.Disconnected,
                    )
                },
            )
        },
    ) {
        // Loading depends only on the first result, so the indicator follows the newest emission
        // even while the table still shows the second result.
        val isLoading by remember(latestRankings) { derivedStateOf { latestRankings is Result.Loading } }
        val isError by remember(rankings) {
            // An error counts as an error state only when it carries no rankings. An error that
            // still holds earlier data keeps the table visible.
            derivedStateOf { rankings is Result.Error && rankings.data?.rankings == null }
        }

        // Refresh goes straight to the view model's ranking source; any new emission flows back
        // through the sorting function.
        NonScrollableDashboardLayout(
            modifier = Modifier.padding(it),
            isLoading = isLoading,
            isError = isError,
            onRefreshClick = { viewModel.rankings.refresh() },
        ) {
            HeaderSection(SectionStyle.Default) {
                // The summary accepts null, which it gets while the second result has no data yet.
                ResultSummary(rankings.dataOrNull())
            }
            TableFrame(
                rankings,
                title = { Text(screenTitle) },
            ) {
                // result is not declared here, so it comes from TableFrame's content scope. Null
                // data or null rankings become an empty list, which shows the empty view.
                val shippingMethods = result.dataOrNull()?.rankings ?: emptyList()
                // The target state is just the emptiness flag, so the animation runs only when
                // switching between empty and non-empty, not on every re-sort.
                AnimatedContent(
                    targetState = shippingMethods.isEmpty(),
                    label = "Empty state",
                ) { isEmpty ->
                    if (isEmpty) {
                        EmptyStateView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState()),
                        )
                        // Returning early skips the LazyColumn, so the table and its header are
                        // never composed when there are no rows.
                        return@AnimatedContent
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
                    ) {
                        // The header row must keep the same widths, weights and trailing spacer as
                        // the data rows (fixed rank and image widths, then weight 2, then weight
                        // 1, then 16dp), or the titles will not line up with the cells.
                        stickyHeader {
                            Surface(elevation = 0.dp) {
                                Row(Modifier.fillMaxWidth()) {
                                    TableCellWrapper(rankColumn.width) { rankColumn.header() }
                                    TableCellWrapper(nameColumn.width) { nameColumn.header() }
                                    SortableHeaderCell(
                                        modifier = Modifier
                                            .padding(start = 4.dp)
                                            .weight(2f),
                                        onClick = {
                                            sortingState.select(TableColumn.MethodName)
                                            analyticsTracker?.log(
                                                buttonClickAnalyticsEvent(
                                                    "myshop-dashboard-daily_top_shipping_method",
                                                    TableColumn.MethodName.analyticsKey,
                                                    sortingState.order.value,
                                                ),
                                            )
                                        },
                                        isSelected = column == TableColumn.MethodName,
                                    ) {
                                        Text(
                                            text = buildAnnotatedString {
                                                append(TableColumn.MethodName.label())
                                                // The "sorting" placeholder id must match the key in
                                                // the inlineContent map below, or the sort icon is
                                                // not drawn.
                                                appendInlineContent("sorting")
                                            },
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 2,
                                            inlineContent = mapOf(
                                                "sorting" to sortingIconInlineContent {
                                                    // The icon is given this column, so the sorting
                                                    // state can show whether this column is selected and
                                                    // in which direction.
                                                    sortingState.SortingIcon(TableColumn.MethodName)
                                                },
                                            ),
                                        )
                                    }
                                    SortableHeaderCell(
                                        modifier = Modifier.weight(1f),
                                        horizontalArrangement = Arrangement.End,
                                        onClick = {
                                            sortingState.select(TableColumn.UsageRate)
                                            analyticsTracker?.log(
                                                buttonClickAnalyticsEvent(
                                                    "myshop-dashboard-daily_top_shipping_method",
                                                    TableColumn.UsageRate.analyticsKey,
                                                    sortingState.order.value,
                                                ),
                                            )
                                        },
                                        isSelected = column == TableColumn.UsageRate,
                                    ) {
                                        // The usage-rate title is held to one unwrapped line,
                                        // while the method-name title may use two lines and end in
                                        // an ellipsis.
                                        Text(
                                            text = buildAnnotatedString {
                                                append(TableColumn.UsageRate.label())
                                                appendInlineContent("sorting")
                                            },
                                            softWrap = false,
                                            maxLines = 1,
                                            inlineContent = mapOf(
                                                "sorting" to sortingIconInlineContent {
                                                    sortingState.SortingIcon(TableColumn.UsageRate)
                                                },
                                            ),
                                        )
                                    }
                                    // Adds a 16dp trailing gap after the last column, matched by
                                    // the same spacer in each data row.
                                    Spacer(Modifier.padding(end = 16.dp))
                                }
                            }
                        }
                        // Keys come from each item's hash code, so a row keeps its identity when
                        // the list is re-sorted, and animateItem can animate it to its new
                        // position.
                        itemsIndexed(shippingMethods, key = { _, it -> it.hashCode() }) { index, shippingMethod ->
                            Row(
                                modifier = Modifier
                                    .rowDivider()
                                    .fillParentMaxWidth()
                                    .animateItem()
                                    .clickable {
                                        // A row click only records an analytics event with the
                                        // current order. No navigation or selection takes place.
                                        analyticsTracker?.log(
                                            buttonClickAnalyticsEvent(
                                                "myshop-dashboard-daily_top_shipping_method",
                                                "click_row_shipping_method",
                                                order,
                                            ),
                                        )
                                    },
                            ) {
                                // index is the item's position in the currently sorted list, not a
                                // value read from the item.
                                TableCellWrapper(rankColumn.width) { rankColumn.cell(index, shippingMethod) }
                                TableCellWrapper(nameColumn.width) { nameColumn.cell(index, shippingMethod) }
                                TableCell(
                                    modifier = Modifier
                                        .padding(start = 4.dp)
                                        .weight(2f),
                                ) {
                                    Text(
                                        text = shippingMethod.name,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                    )
                                }
                                TableCell(
                                    modifier = Modifier.weight(1f),
                                    horizontalArrangement = Arrangement.End,
                                ) {
                                    // The usage rate is formatted with the shared percentFormat,
                                    // and the cell is right-aligned to match its header.
                                    Text(percentFormat.format(shippingMethod.usageRate))
                                }
                                Spacer(Modifier.padding(end = 16.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Sorts each emitted ranking result by the given column and order through
 * collectAsSortedResultState, returning that function's pair of results unchanged. The comparator
 * compares names as Kotlin strings (case-sensitive) and usage rates numerically, then multiplies
 * by the direction. For example, for rates 0.3 and 0.5, compareTo gives -1; ascending keeps -1, so
 * 0.3 comes first, while descending turns it into 1, so 0.5 comes first. sortedWith is stable, so
 * equal keys keep their incoming order.
 */
@Composable
private fun Flow<Result<DailyTopShippingMethods>>.collectAsSortablePersistentResultState(
    order: SortingOrder,
    column: TableColumn,
): Pair<Result<DailyTopShippingMethods>, Result<DailyTopShippingMethods>> {
    // This lambda returns the list sorted by the selected column.
    return collectAsSortedResultState(order, column) { data, order, attr ->
        // Descending order flips the sign of every comparison.
        val direction = if (order == SortingOrder.Descending) -1 else 1
        // The when has no else branch, so adding a TableColumn value will not compile until a
        // comparison is added here.
        val compareByColumn = { first: ShippingMethodRanking.Item, second: ShippingMethodRanking.Item ->
            when (attr) {
                TableColumn.MethodName -> first.name.compareTo(second.name)
                TableColumn.UsageRate -> first.usageRate.compareTo(second.usageRate)
            } * direction
        }
        // copy replaces only the rankings list and keeps the other fields of the result data.
        val sortedData = data.copy(rankings = data.rankings.sortedWith(compareByColumn))
        sortedData
    }
}
