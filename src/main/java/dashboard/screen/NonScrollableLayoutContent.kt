package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import compose.SortingState
import dashboard.compose.component.TableColumn
import dashboard.compose.component.periodSelectorField
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import dashboard.viewmodel.RealTimeVisitorsByEntrySourceViewModel

/**
 * Column content in three parts. First the period selector. Next the result area, which animates
 * on the error flag. Last a trailing spacer.
 */
class NonScrollableLayoutContent(
    private val scrollState: ScrollState,
    private val timeframeState: State<RealTimeDataTimeframe>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker?,
    private val errorFlags: State<Boolean>,
    private val showError: State<Boolean>,
    private val viewModel: RealTimeVisitorsByEntrySourceViewModel,
    private val listingResult: State<Result<RealTimeVisitorsByEntrySourceListing>>,
    private val title: String,
    private val listState: LazyListState,
    private val sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val visitorColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val sortingState: SortingState<EntrySourceSortingAttribute>,
    private val sortAttribute: State<EntrySourceSortingAttribute>,
) : @Composable ColumnScope.() -> Unit {

    /**
     * The result area switches on errorFlags, while retry receives showError. The trailing spacer
     * uses weight(1f) to take all remaining height and scrolls with scrollState.
     */
    @Composable
    override fun invoke(
        layout: ColumnScope,
    ) {
        // Timeframe.
        val timeframe by timeframeState

        // The `by` delegate reads timeframeState in composition, so the selector recomposes when
        // the timeframe changes.
        periodSelectorField(
            selectedValue = timeframe,
            onClick = OpenTimeframeSheetAction(
                navController,
                tracker,
            ),
            valueContent = TimeframeLabelContent,
        )

        // Result.
        AnimatedContent(
            targetState = errorFlags.value,
            label = "Error indicator",
            content = rememberAnimatedResultContent(
                showError,
                viewModel,
                listingResult,
                title,
                listState,
                sourceColumn,
                visitorColumn,
                sortingState,
                sortAttribute,
                navController,
                tracker,
            ),
        )

        // Fills the remaining height below the table.
        Spacer(modifier = with(layout) { Modifier.fillMaxHeight().weight(1f) }
            .verticalScroll(scrollState))
    }

}
