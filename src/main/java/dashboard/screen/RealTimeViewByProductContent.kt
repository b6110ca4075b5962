package dashboard.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.ui.component.GenericErrorPlaceholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import compose.SortingState
import dashboard.compose.component.PeriodSelectorField
import dashboard.compose.component.Table
import dashboard.compose.component.TableCell
import dashboard.compose.component.TableColumn
import dashboard.compose.component.TableColumnHeader
import dashboard.compose.component.TableFrame
import dashboard.compose.component.TableState
import dashboard.metrics.RealTimeViewByProductListing

/**
 * The real-time views by product's body: the timeframe (a tap opens the timeframe sheet), then the report's frame with the
 * products' table, sortable by name and by page views; the error placeholder with its retry when the load failed.
 */
@Composable
fun RealTimeViewByProductContent(
    scrollState: ScrollState,
    screenName: String,
    timeframe: RealTimeDataTimeframe,
    timeframeLabel: @Composable (RealTimeDataTimeframe) -> String,
    onTimeframeClick: () -> Unit,
    isLoading: Boolean,
    isError: Boolean,
    result: Result<RealTimeViewByProductListing>,
    listState: LazyListState,
    sortingAttribute: RealTimeProductSortingAttribute?,
    sortState: SortingState<RealTimeProductSortingAttribute>,
    tableState: TableState<RealTimeViewByProductListing.ProductEntry>,
    onTryAgainClick: () -> Unit,
) {
    if (isError) {
        GenericErrorPlaceholder(Modifier.fillMaxWidth()) { RefreshButton(enabled = !isLoading, onClick = onTryAgainClick) }
        return
    }
    PeriodSelectorField(selectedItem = timeframe, format = timeframeLabel, onClick = onTimeframeClick)
    TableFrame(
        result = result,
        title = { Text(screenName) },
    ) {
        Table(
            data = result.valueOrNull()?.products.orEmpty(),
            columns = listOf(
                sortableColumn(RealTimeProductSortingAttribute.ProductName, sortingAttribute, sortState, sortState::toggleAttribute, 200, { it.fullName }) { item: RealTimeViewByProductListing.ProductEntry -> Text(item.productName) },
                sortableColumn(RealTimeProductSortingAttribute.TotalVisit, sortingAttribute, sortState, sortState::toggleAttribute, 120, { it.fullName }) { item: RealTimeViewByProductListing.ProductEntry -> Text("%,d".format(item.totalPageViews)) },
            ),
            modifier = Modifier.fillMaxWidth().heightIn(max = 450.dp),
            state = listState,
            horizontalScrollState = tableState.horizontalScrollState,
            key = { it.id },
        )
    }
}

/** A column of a report's table whose header asks to sort by [attribute] (emphasized, like its cells, while the table is sorted by it). */
internal fun <T, A> sortableColumn(
    attribute: A,
    sortingAttribute: A?,
    sortState: SortingState<A>,
    onSort: (A) -> Unit,
    width: Int,
    name: @Composable (A) -> String,
    cell: @Composable (T) -> Unit,
) = TableColumn<T>(
    header = {
        TableColumnHeader(onClick = { onSort(attribute) }, emphasized = sortingAttribute == attribute) {
            Text(name(attribute))
            sortState.SortIconFor(attribute)
        }
    },
    cell = { _, item -> TableCell(Modifier.padding(horizontal = 8.dp), emphasized = sortingAttribute == attribute, horizontalArrangement = Arrangement.Start) { cell(item) } },
    width = width.dp,
)

/** A sort attribute's tracking value in the static form that the sort tracking calls. */
internal fun RealTimeViewByProductSortingAttribute.Companion.toTrackingValue(attribute: RealTimeViewByProductSortingAttribute?): String =
    attribute.trackingSortByValue

/** The report's routes under the name that the dashboard's navigation host adds them by. */
fun NavGraphBuilder.addRealTimeViewByProductRoutes(navController: NavHostController) = includeRealTimeViewByProductRoutes(navController)
