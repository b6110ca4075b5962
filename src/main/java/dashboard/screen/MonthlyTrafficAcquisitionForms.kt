package dashboard.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common2.formatMoney
import app.common2.formatThaiDate
import app.dashboard.tracking.entrySourceParam
import app.dashboard.tracking.trackSorting
import app.dashboard.tracking.trackingScreenValue
import app.insights.ReportType
import app.result.PersistentResultFlowPair
import app.tracking.AnalyticsTracker
import app.tracking.createAnalyticsEvent
import app.ui.component.AppBarNavScope
import app.ui.component.BottomSheetMenuItem
import app.ui.component.MyShopAppBar
import app.ui.component.NetworkDisconnectedBanner
import app.ui.component.SortingOrderIcon
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.MonthlyTrafficAcquisitionSortingAttribute
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import compose.SortingState
import dashboard.R
import dashboard.compose.component.PeriodSelectorField
import dashboard.compose.component.Table
import dashboard.compose.component.TableCell
import dashboard.compose.component.TableColumn
import dashboard.compose.component.TableColumnHeader
import dashboard.compose.component.TableFrame
import dashboard.compose.component.tableColumnHeaderInlineTextContent
import dashboard.metrics.TrafficAcquisitionEntry
import dashboard.screen.MonthlyTrafficAcquisitionColumns.Companion.trackingSortByValue
import dashboard.viewmodel.MonthlyTrafficAcquisitionViewModel
import data.drawableRes
import data.fullName
import org.threeten.bp.YearMonth
import java.util.Locale

/* The monthly traffic report's pieces, in the forms that MonthlyTrafficAcquisitionScreen calls them. */

/** A table column given its cells as [content]. */
fun <T> TableColumn(header: @Composable () -> Unit, content: @Composable (Int, T) -> Unit, width: Dp?): TableColumn<T> =
    TableColumn(header = header, cell = content, width = width)

/** A cell's grey bar while the table loads. */
@Composable
fun PlaceholderCell() =
    Box(Modifier.padding(12.dp).fillMaxWidth().height(16.dp).background(Color(0xFFE0E0E0)))

/** The report's title. */
val ReportType.title: String
    @Composable get() = fullName

/** The table's metric columns: [MonthlyTrafficAcquisitionColumns], each with its sorting attribute as [value]. */
internal typealias MonthlyTrafficAcquisitionMetric = MonthlyTrafficAcquisitionColumns

internal val MonthlyTrafficAcquisitionColumns.value: MonthlyTrafficAcquisitionSortingAttribute? get() = sortingAttribute

/** A click on a column's header: sorts by its attribute (descending, ascending, then unsorted). */
fun <T> SortingState<T>.sortBy(attribute: T) = toggleAttribute(attribute)

/** The view model's listing: [result] is the current load, [tableResult] the table's data, kept through a reload. */
val MonthlyTrafficAcquisitionViewModel.entries get() = TrafficListing(hasPendingChanges)

class TrafficListing<T : Any>(pair: PersistentResultFlowPair<T>) {
    val result = pair.dataLayerFlow
    val tableResult = pair.uiStateFlow
}

/** The months that the month sheet offers, and the pick. */
fun MonthlyTrafficAcquisitionViewModel.columnsFromViewModel(): List<YearMonth> = getDefaultItems()
fun MonthlyTrafficAcquisitionViewModel.updateSelectedItem(item: YearMonth) {
    selectedItem.value = item
}

/** A sorting that the seller chose (order, attribute), tracked as the table's sort click. */
fun AnalyticsTracker.track(sorting: Pair<SortingOrder, MonthlyTrafficAcquisitionSortingAttribute?>) = track(
    trackSorting(
        ReportType.MonthlyTrafficAcquisition.trackingScreenValue, "click_col_sort", sorting.first,
        sorting.second?.let { MonthlyTrafficAcquisitionColumns.fromSortingAttribute(it) }.trackingSortByValue,
    ),
)

/** The app bar's back button: tracked, then back. */
@Composable
fun AppBarNavScope.AppBarContent(navController: NavController, tracker: AnalyticsTracker?) =
    BackButton(onClick = BackClickHandler(tracker, navController))

/** The app bar's info button: opens the columns' meanings. */
@Composable
fun InfoButtonContent(navController: NavController, tracker: AnalyticsTracker?) =
    IconButton(onClick = {
        tracker?.track(createAnalyticsEvent(ReportType.MonthlyTrafficAcquisition.trackingScreenValue, "click_col_info"))
        navController.navigate(MonthlyTrafficAcquisitionRoutes.ColumnInfoRoute.route)
    }) { Icon(Icons.Outlined.Info, contentDescription = stringResource(R.string.column_info_title)) }

/** The offline banner under the app bar. */
@Composable
fun NetworkStatusContent(networkStatus: NetworkStatus?) =
    NetworkDisconnectedBanner(isNetworkDisconnected = networkStatus == NetworkStatus.Disconnected)

/** The columns' meanings' app bar: its title and back button. */
@Composable
fun ColumnInfoTopBar(tracker: AnalyticsTracker?, navController: NavController) =
    MyShopAppBar(
        title = { Text(stringResource(R.string.column_info_title)) },
        navIcon = { AppBarContent(navController, tracker) },
    )

/** Each column's name and what it counts. */
@Composable
fun MonthlyAcquisitionInfoSheetContent(modifier: Modifier = Modifier) =
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        MonthlyTrafficAcquisitionColumns.entries.forEach {
            Text(it.fullName, style = MaterialTheme.typography.subtitle2)
            Text(it.description, Modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.body2)
        }
    }

/** A close button, as the report sheets' title rows place it. */
@Composable
fun CloseButton(onClick: () -> Unit) =
    IconButton(onClick = onClick) { Icon(Icons.Filled.Close, contentDescription = "Close") }

/** The month sheet's rows: each month, the picked one highlighted. */
fun LazyListScope.selectableItems(items: List<YearMonth>, selectedItem: YearMonth?, tracker: AnalyticsTracker?, onItemSelected: (YearMonth) -> Unit) =
    items(items) { month ->
        BottomSheetMenuItem(
            text = { Text(month.formatThaiDate(Locale.getDefault(), supportThaiBuddhistEra = true)) },
            onClick = {
                tracker?.track(createAnalyticsEvent(ReportType.MonthlyTrafficAcquisition.trackingScreenValue, "click_month"))
                onItemSelected(month)
            },
            highlighted = month == selectedItem,
        )
    }

/** A traffic source: its icon and name, and with [onClick] an info button that opens what it means. */
@Composable
fun TrafficAcquisitionEntryText(source: TrafficAcquisitionSource, onClick: (() -> Unit)? = null) =
    Row(
        if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(source.drawableRes), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(source.fullName, maxLines = 2, overflow = TextOverflow.Ellipsis)
        if (onClick != null) Icon(Icons.Outlined.Info, contentDescription = null, Modifier.padding(start = 4.dp).size(14.dp))
    }

/** The source column's header. */
@Composable
fun EntrySourceHeaderCell() = TableColumnHeader { Text(MonthlyTrafficAcquisitionColumns.SourceName.fullName) }

/** A column's title with its sorting icon (the order, on the column sorted by). */
@Composable
internal fun SortAttributeHeaderContent(column: MonthlyTrafficAcquisitionColumns, sorting: SortingState<MonthlyTrafficAcquisitionSortingAttribute>) {
    val attribute by sorting.attributeFlow.collectAsState()
    val order by sorting.orderFlow.collectAsState()
    Text(
        buildAnnotatedString { append(column.fullName); appendInlineContent("sorting") },
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        inlineContent = mapOf("sorting" to tableColumnHeaderInlineTextContent {
            SortingOrderIcon(if (attribute == column.sortingAttribute) order else SortingOrder.Unspecified)
        }),
    )
}

/** An entry's figure of [metric]. */
@Composable
internal fun TrafficAcquisitionMetricCell(entry: TrafficAcquisitionEntry, metric: MonthlyTrafficAcquisitionColumns) =
    TableCell(horizontalArrangement = Arrangement.End) {
        Text(
            when (metric) {
                MonthlyTrafficAcquisitionColumns.SourceName -> entry.trafficSource.fullName
                MonthlyTrafficAcquisitionColumns.Visitor -> "%,d".format(entry.totalVisitor)
                MonthlyTrafficAcquisitionColumns.View -> "%,d".format(entry.totalVisit)
                MonthlyTrafficAcquisitionColumns.AddToCart -> "%,d".format(entry.totalAddToCart)
                MonthlyTrafficAcquisitionColumns.PlaceOrder -> "%,d".format(entry.totalOrder)
                MonthlyTrafficAcquisitionColumns.ConversionValue -> entry.totalConversionValue.formatMoney()
            },
        )
    }

/**
 * The report's body: the month (its sheet picks another), the hint that the table scrolls sideways until it has, and the
 * sources' table (grey cells while the first load runs).
 */
@Composable
fun ColumnScope.MonthlyTrafficAcquisitionContent(
    title: String,
    selectedItem: YearMonth?,
    tableResult: Result<List<TrafficAcquisitionEntry?>>,
    isLoading: Boolean,
    isTableLoading: Boolean,
    columns: List<TableColumn<TrafficAcquisitionEntry>>,
    placeholderColumns: List<TableColumn<TrafficAcquisitionEntry>>,
    listState: LazyListState,
    tableScrollState: ScrollState,
    contentScrollState: ScrollState,
    isTooltipVisible: Boolean,
    navController: NavController,
    viewModel: MonthlyTrafficAcquisitionViewModel,
    tracker: AnalyticsTracker?,
) {
    PeriodSelectorField(
        selectedItem = selectedItem,
        format = { it.formatThaiDate(Locale.getDefault(), supportThaiBuddhistEra = true) },
        onClick = {
            tracker?.track(createAnalyticsEvent(ReportType.MonthlyTrafficAcquisition.trackingScreenValue, "click_month_picker"))
            navController.navigate(MonthlyTrafficAcquisitionRoutes.MonthPickerRoute.route)
        },
    )
    component.TableTooltip(isTooltipVisible)
    val entries = tableResult.valueOrNull()?.filterNotNull().orEmpty()
    val loadingFirst = (isTableLoading || isLoading) && entries.isEmpty()
    TableFrame(result = tableResult, title = { Text(title) }) {
        Table(
            data = if (loadingFirst) List(4) { null } else entries,
            columns = if (loadingFirst) placeholderColumns.map { it.orPlaceholder() } else columns.map { it.orPlaceholder() },
            modifier = Modifier.fillMaxWidth().heightIn(max = 600.dp),
            state = listState,
            horizontalScrollState = tableScrollState,
        )
    }
}

/** A column over rows that may be placeholders (null while loading). */
private fun TableColumn<TrafficAcquisitionEntry>.orPlaceholder(): TableColumn<TrafficAcquisitionEntry?> =
    TableColumn(header = header, cell = { index, item -> if (item != null) cell(index, item) else PlaceholderCell() }, width = width)
