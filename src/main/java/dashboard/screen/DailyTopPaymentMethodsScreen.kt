/*
 * Shows a daily ranking of payment methods as a table that can be sorted by method name or by
 * usage count. Sort attribute and order live in a sorting state; each change re-sorts the rankings
 * from the view model's flow through the private extension below, which also logs the change. That
 * extension returns two results. The first only drives the loading flag. The second drives the
 * error check, the fetch time and the table. Header taps toggle the sort attribute, and back, row
 * and sort events all go to the tracker under one screen name.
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
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import common.format.rateFormatter
import common.modifier.bottomDivider
import common.network.collectNetworkStatus
import common.tracking.LocalGaTracker
import common.tracking.ScreenViewingTrackingEffect
import dashboard.compose.component.ChartInfoHeader
import dashboard.component.NonScrollableDashboardLayout
import dashboard.component.TableCell
import dashboard.component.TableCellWrapper
import dashboard.component.TableColumnHeader
import dashboard.component.TableEmptyPlaceholder
import dashboard.compose.component.TableFrame
import dashboard.component.defaultTableColumn
import dashboard.component.getDefaultImageWithTextColumn
import dashboard.component.sortingInlineContent
import app.insights.CategoryRanking
import dashboard.model.Ranking.RankingItem
import app.insights.ReportType
import dashboard.resources.DashboardResources
import dashboard.state.TimeFetchedText
import dashboard.state.collectAsSortableResultState
import dashboard.state.rememberSortingState
import dashboard.tracking.trackOrdering
import app.dashboard2.DashboardViewModel
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import ui.appbar.MyShopAppBar
import ui.appbar.NetworkDisconnectedBanner

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DailyTopPaymentMethodsScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = koinViewModel(),
) {
    // The report type supplies the page title, which is used in the app bar and again as the table
    // title.
    val reportType = ReportType.DailyTopPaymentMethods
    val pageTitle = reportType.getFullName()
    // Only the Disconnected value matters here: it shows the banner under the app bar.
    val networkStatus by viewModel.networkStatus.collectNetworkStatus()

    // The lambda turns a stored name back into the enum with valueOf, which throws
    // IllegalArgumentException for any name that matches no PaymentMethodSortingAttribute
    // constant.
    val sortingState = rememberSortingState { PaymentMethodSortingAttribute.valueOf(it) }
    val sortAttribute by sortingState.attribute.collectAsState()
    val sortOrder by sortingState.order.collectAsState()

    // The flow is re-sorted whenever sortOrder or sortAttribute changes, and the pair is split
    // into the result that drives the loading flag and the one that drives the error check and
    // table.
    val (resultState, persistentResultState) = viewModel.paymentMethodRankings.collectAsSortablePersistentResultState(
        order = sortOrder,
        attribute = sortAttribute,
    )
    // Held at screen level rather than inside AnimatedContent, so the LazyColumn gets the same
    // scroll state each time it is composed again.
    val listState = rememberLazyListState()

    // Column definitions are remembered so they are built once, and their widths stay the same
    // across recompositions for the header and every row.
    val methodNameColumn = remember { defaultTableColumn<RankingItem>() }
    val imageColumn = remember {
        getDefaultImageWithTextColumn<RankingItem>(
            imageSelector = { x ->
                // Known payment methods use bundled icons instead of the item's own icon
                when (x.name) {
                    "Rabbit LINE Pay" -> DashboardResources.icRabbitPay
                    "Mobile banking" -> DashboardResources.icMobileBanking
                    "Payment System via LINE SHOPPING" -> DashboardResources.icShoppingPayment
                    else -> x.iconUrl
                }
            },
            textSelector = { x -> x.name },
            imageShape = CircleShape,
            headerRes = DashboardResources.paymentMethodColumnTitle,
        )
    }
    // The tracker may be absent; every track call uses ?. so events are dropped rather than
    // failing.
    val tracker = LocalGaTracker.current
    ScreenViewingTrackingEffect(screenName = SCREEN_NAME)

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(text = pageTitle) },
                modifier = Modifier.fillMaxWidth(),
                navigationButton = {
                    BackButton {
                        // The back event carries the current sort order, so the order the user
                        // left with is recorded before the screen is popped.
                        tracker?.track(
                            event = trackOrdering(
                                screenName = SCREEN_NAME,
                                action = "click_back",
                                sortingOrder = sortOrder,
                            ),
                        )
                        navController.popBackStack()
                    }
                },
                bottomContent = {
                    NetworkDisconnectedBanner(
                        visible = networkStatus == NetworkStatus.Disconnected,
                    )
                },
            )
        },
    ) { innerPadding ->
        val isLoading by remember(resultState) {
            // remember is keyed on resultState, so a new result rebuilds the derived flag; it is
            // true only while that result is Loading.
            derivedStateOf {
                resultState is Result.Loading
            }
        }
        val isErrorWithoutData by remember(persistentResultState) {
            derivedStateOf {
                // An Error that still carries a ranking gives false, so the last table stays
                // visible. For example, Error with data whose ranking is null gives true and the
                // layout shows its error view with retry.
                persistentResultState is Result.Error && persistentResultState.data?.ranking == null
            }
        }

        // Loading and error come from different results, so a reload can show the loading
        // indicator while the table still renders the second result.
        NonScrollableDashboardLayout(
            isError = isErrorWithoutData,
            isLoading = isLoading,
            onRetry = { viewModel.paymentMethodRankings.increment() },
            modifier = Modifier.padding(paddingValues = innerPadding),
        ) {
            ChartInfoHeader(
                iconResId = ChartIcons.dailyTopPaymentMethods(),
            ) {
                // Called on the possibly null data, so the fetch time line is composed even before
                // any data has arrived.
                persistentResultState.dataOrNull.TimeFetchedText()
            }

            TableFrame(
                resultState = persistentResultState,
                tableTitle = { Text(text = pageTitle) },
            ) {
                // result comes from the TableFrame content scope; null data or a null ranking
                // becomes an empty list, which selects the placeholder below.
                val rankings = result.dataOrNull?.ranking.orEmpty()

                // The animation is keyed only on emptiness, so a re-sort of a non-empty list does
                // not swap the content; row moves are animated per item instead.
                AnimatedContent(
                    label = "data",
                    targetState = rankings.isEmpty(),
                ) { isRankingsEmpty ->
                    if (isRankingsEmpty) {
                        // Vertical scrolling lets the placeholder fill the frame and still scroll
                        // when the space is too short.
                        TableEmptyPlaceholder(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState()),
                        )
                    } else {
                        // Navigation bar insets pad the content so the last row can scroll clear
                        // of the system bar.
                        LazyColumn(
                            state = listState,
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = WindowInsets.navigationBars.asPaddingValues(),
                        ) {
                            // stickyHeader is the experimental API that the opt-in on the function
                            // covers; it keeps the column titles pinned while rows scroll.
                            stickyHeader {
                                // The Surface paints a background behind the header, so rows
                                // scrolling under the pinned header do not show through it.
                                Surface(elevation = 0.dp) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                    ) {
                                        // Header cells use the same widths as the row cells below,
                                        // which keeps the columns aligned.
                                        TableCellWrapper(width = methodNameColumn.width) {
                                            methodNameColumn.header()
                                        }
                                        TableCellWrapper(width = imageColumn.width) {
                                            imageColumn.header()
                                        }

                                        // Weights 2f and 1f split the remaining width two thirds
                                        // to name and one third to usage; the row cells use the
                                        // same weights and must stay in step.
                                        val methodName = PaymentMethodSortingAttribute.MethodName
                                        TableColumnHeader(
                                            modifier = Modifier
                                                .padding(start = 4.dp)
                                                .weight(2f),
                                            isSelected = sortAttribute == methodName,
                                            onClick = { sortingState.toggleAttribute(methodName) },
                                        ) {
                                            // The "sorting" id placed in the text must match the
                                            // key in the inlineContent map, or the sort icon is
                                            // not drawn.
                                            val methodNameText = buildAnnotatedString {
                                                append(methodName.title())
                                                appendInlineContent("sorting")
                                            }
                                            Text(
                                                text = methodNameText,
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 2,
                                                inlineContent = mapOf(
                                                    "sorting" to sortingInlineContent {
                                                        // The icon is drawn for this column's attribute, so
                                                        // each header shows its own sort state.
                                                        sortingState.SortingIcon(methodName)
                                                    },
                                                ),
                                            )
                                        }

                                        val usageRate = PaymentMethodSortingAttribute.UsageRate
                                        TableColumnHeader(
                                            modifier = Modifier.weight(1f),
                                            horizontalArrangement = Arrangement.End,
                                            isSelected = sortAttribute == usageRate,
                                            onClick = { sortingState.toggleAttribute(usageRate) },
                                        ) {
                                            // Usage title is kept on one unwrapped line, unlike
                                            // the name title, which may ellipsize over two lines.
                                            val usageText = buildAnnotatedString {
                                                append(usageRate.title())
                                                appendInlineContent("sorting")
                                            }
                                            Text(
                                                text = usageText,
                                                softWrap = false,
                                                maxLines = 1,
                                                inlineContent = mapOf(
                                                    "sorting" to sortingInlineContent {
                                                        sortingState.SortingIcon(usageRate)
                                                    },
                                                ),
                                            )
                                        }
                                        // Trailing 16dp spacer, repeated at the end of every row
                                        // so the last column lines up.
                                        Spacer(modifier = Modifier.padding(end = 16.dp))
                                    }
                                }
                            }
                            // Keys must be unique within a lazy list. Using item.hashCode() lets
                            // animateItem follow a row to its new index after a re-sort, and it
                            // relies on no two items sharing a hash code.
                            itemsIndexed(
                                items = rankings,
                                key = { _, item -> item.hashCode() },
                            ) { index: Int, item: RankingItem ->
                                Row(
                                    modifier = Modifier
                                        .bottomDivider()
                                        .fillParentMaxWidth()
                                        .animateItem()
                                        .clickable {
                                            // A row click only logs an event with the current sort
                                            // order; it does not navigate.
                                            tracker?.track(
                                                event = trackOrdering(
                                                    screenName = SCREEN_NAME,
                                                    action = "click_row_payment_method",
                                                    sortingOrder = sortOrder,
                                                ),
                                            )
                                        },
                                ) {
                                    TableCellWrapper(width = methodNameColumn.width) {
                                        methodNameColumn.content(index, item)
                                    }
                                    TableCellWrapper(width = imageColumn.width) {
                                        imageColumn.content(index, item)
                                    }
                                    TableCell(
                                        modifier = Modifier
                                            .padding(start = 4.dp)
                                            .weight(2f),
                                    ) {
                                        Text(
                                            text = item.name,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 2,
                                        )
                                    }
                                    TableCell(
                                        modifier = Modifier.weight(1f),
                                        horizontalArrangement = Arrangement.End,
                                    ) {
                                        // The usage column shows count, the same value the
                                        // UsageRate sort compares.
                                        Text(text = rateFormatter().format(item.count))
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

// Sorts the ranking by the selected attribute and order, tracking each change of them.
@Composable
private fun Flow<Result<CategoryRanking>>.collectAsSortablePersistentResultState(
    order: SortingOrder,
    attribute: PaymentMethodSortingAttribute,
): Pair<Result<CategoryRanking>, Result<CategoryRanking>> {
    // Sort changes are logged here, as the sort is applied, rather than in the header click
    // handlers.
    val tracker = LocalGaTracker.current
    // Seeded with the first order and attribute, so the effect's first run finds no change and
    // logs nothing. It logs only when the user picks a different attribute or order.
    var trackedSort by remember { mutableStateOf(order to attribute) }
    LaunchedEffect(order, attribute) {
        // Example: starting at Descending and UsageRate, nothing is sent. A tap that switches to
        // MethodName makes the pairs differ, so the new pair is stored and one event is sent with
        // MethodName's trackingValue.
        if (trackedSort != (order to attribute)) {
            trackedSort = order to attribute
            tracker?.track(
                event = trackOrdering(
                    screenName = SCREEN_NAME,
                    action = attribute.trackingValue,
                    sortingOrder = order,
                ),
            )
        }
    }
    // The lambda's own order and attr parameters shadow the outer ones, so sorting uses the values
    // passed in by collectAsSortableResultState.
    return collectAsSortableResultState(
        order = order,
        attribute = attribute,
    ) { data, order, attr ->
        val isDescending = order == SortingOrder.Descending
        // sortedWith is stable, so items that compare equal keep their incoming order in both
        // directions.
        val sortedRankings = data.ranking.sortedWith { o1, o2 ->
            when (attr) {
                // String.compareTo is case-sensitive and compares by character code, so upper-case
                // names sort before lower-case ones; for example, "Mobile banking" comes before
                // "Rabbit LINE Pay".
                PaymentMethodSortingAttribute.MethodName -> o1.name.compareTo(other = o2.name)
                // Example: counts 5, 12, 8 sort ascending to 5, 8, 12. Descending negates each
                // comparison and gives 12, 8, 5.
                PaymentMethodSortingAttribute.UsageRate -> o1.count.compareTo(other = o2.count)
            }.let { result ->
                if (isDescending) {
                    -result
                } else {
                    result
                }
            }
        }
        // copy returns a new CategoryRanking with only the ranking list replaced; its other fields
        // are unchanged.
        data.copy(ranking = sortedRankings)
    }
}

/**
 * Shared by the screen-view effect and every ordering event, so all of this screen's analytics
 * share one screen name.
 */
private const val SCREEN_NAME = "myshop-dashboard-daily_top_payment_channel"
