package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.GenericErrorPlaceholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import compose.SortingState
import dashboard.compose.component.PeriodSelectorField
import dashboard.compose.component.Table
import dashboard.compose.component.TableFrame
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import data.fullName

/**
 * Column content in three parts. First the period selector. Next the result area, which animates
 * on the complete-failure flag: the entry sources' table, sortable by source and by visitors, or the error placeholder.
 * Last a trailing spacer.
 */
@Composable
fun ColumnScope.NonScrollableLayoutContent(
    title: String,
    scrollState: ScrollState,
    listState: LazyListState,
    labelColumn: @Composable (RealTimeVisitorsByEntrySourceListing.Entry) -> Unit,
    visitorsColumn: @Composable (RealTimeVisitorsByEntrySourceListing.Entry) -> Unit,
    sortState: SortingState<EntrySourceSortingAttribute>,
    sortQuery: EntrySourceSortingAttribute?,
    timeframe: RealTimeDataTimeframe?,
    isLoading: Boolean,
    isCompleteFailure: Boolean,
    reloadResult: Result<RealTimeVisitorsByEntrySourceListing>,
    onSortRequest: (EntrySourceSortingAttribute) -> Unit,
    onTimeframeClick: () -> Unit,
) {
    // Timeframe (that of the data shown).
    PeriodSelectorField(selectedItem = timeframe, format = { it?.fullName.orEmpty() }, onClick = onTimeframeClick)

    // Result.
    AnimatedContent(targetState = isCompleteFailure, label = "Error indicator") { failed ->
        if (failed) {
            GenericErrorPlaceholder(Modifier.fillMaxWidth(), enabled = !isLoading)
        } else {
            TableFrame(result = reloadResult, title = { Text(title) }) {
                Table(
                    data = reloadResult.valueOrNull()?.entries.orEmpty(),
                    columns = listOf(
                        sortableColumn(EntrySourceSortingAttribute.SourceName, sortQuery, sortState, onSortRequest, 200, { it.fullName }, labelColumn),
                        sortableColumn(EntrySourceSortingAttribute.TotalVisitor, sortQuery, sortState, onSortRequest, 120, { it.fullName }, visitorsColumn),
                    ),
                    modifier = Modifier.fillMaxWidth().heightIn(max = 450.dp),
                    state = listState,
                    horizontalScrollState = rememberScrollState(),
                    key = { it.source },
                )
            }
        }
    }

    // Fills the remaining height below the table (the layout around scrolls with [scrollState]).
    Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
}

/** A sort attribute's tracking value in the static form that the sort tracking calls. */
internal fun EntrySourceSortingAttribute.Companion.toTrackingValue(attribute: EntrySourceSortingAttribute?): String =
    attribute.trackingSortByValue
