/*
 * Provides the body of the result table frame. It animates between the results held by the frame's
 * scope and draws each one with TableContent. Each level of the chain, from AnimatedResultContent
 * to TableContent, builds the next through a remember helper.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import compose.SortingState
import dashboard.compose.component.ResultColumnScope
import dashboard.compose.component.TableColumn
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing

internal class TableFrameContent(
    private val listState: LazyListState,
    private val sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val visitorColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val sortingState: SortingState<EntrySourceSortingAttribute>,
    private val sortAttribute: State<EntrySourceSortingAttribute>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker?,
) : @Composable (ResultColumnScope<RealTimeVisitorsByEntrySourceListing>) -> Unit {

    @Composable
    override fun invoke(tableFrame: ResultColumnScope<RealTimeVisitorsByEntrySourceListing>) {
        // AnimatedContent compares the keys that ResultDataExtractor produces for each result. A
        // new result with an equal key updates in place with no transition, and only a different
        // key starts the animation.
        AnimatedContent(
            targetState = tableFrame.result,
            label = "Empty state",
            contentKey = ResultDataExtractor,
            content = rememberTableContent(
                listState = listState,
                resultScope = tableFrame,
                sourceColumn = sourceColumn,
                visitorColumn = visitorColumn,
                sortingState = sortingState,
                sortAttribute = sortAttribute,
                navController = navController,
                tracker = tracker,
            ),
        )
    }

}

/**
 * The instance is remembered with all seven arguments as keys; the result scope is not among them,
 * because it arrives later through invoke.
 */
@Composable
internal inline fun rememberTableFrameContent(
    listState: LazyListState,
    sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    visitorColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    sortingState: SortingState<EntrySourceSortingAttribute>,
    sortAttribute: State<EntrySourceSortingAttribute>,
    navController: NavController,
    tracker: AnalyticsTracker?,
) = remember(
    listState,
    sourceColumn,
    visitorColumn,
    sortingState,
    sortAttribute,
    navController,
    tracker,
) {
    // Arguments are positional in constructor order, and the two columns share one type.
    TableFrameContent(
        listState,
        sourceColumn,
        visitorColumn,
        sortingState,
        sortAttribute,
        navController,
        tracker,
    )
}
