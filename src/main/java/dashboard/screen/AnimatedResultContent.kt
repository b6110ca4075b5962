/*
 * A composable function object with the shape of AnimatedContent content that has a Boolean
 * target. When the target is true, it shows a full-width, vertically scrollable error placeholder
 * whose retry action is built from showError and the view model. Otherwise it draws a result table
 * frame over the current listing result. The frame's body comes from rememberTableFrameContent,
 * which builds TableFrameContent, then TableContent, then LazyColumnContent, handing the list
 * state, both columns, the sorting objects, the navigation controller and the tracker down
 * unchanged. rememberAnimatedResultContent keeps one instance per distinct set of arguments, so
 * recompositions reuse the same object.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.component.GenericErrorPlaceholder
import com.linecorp.renvizo.core.common.result.Result
import compose.SortingState
import dashboard.compose.component.ResultTableFrame
import dashboard.compose.component.TableColumn
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import dashboard.viewmodel.RealTimeVisitorsByEntrySourceViewModel

/**
 * It holds State objects rather than their values, so reading value inside invoke always sees the
 * latest result and the instance does not have to be rebuilt.
 */
internal class AnimatedResultContent(
    private val showError: State<Boolean>,
    private val viewModel: RealTimeVisitorsByEntrySourceViewModel,
    private val listingResult: State<Result<RealTimeVisitorsByEntrySourceListing>>,
    private val title: String,
    private val listState: LazyListState,
    private val sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val visitorColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val sortingState: SortingState<EntrySourceSortingAttribute>,
    private val sortAttribute: State<EntrySourceSortingAttribute>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker?,
) : @Composable (AnimatedContentScope, Boolean) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        targetIsError: Boolean,
    ) {
        // The branch follows the animation target passed in, not showError directly, so during a
        // transition the outgoing and incoming sides each draw their own branch.
        if (targetIsError) {
            // The vertical scroll keeps the placeholder reachable when it is taller than the space
            // it is given.
            GenericErrorPlaceholder(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                onRetry = ErrorPlaceholderContent(showError, viewModel),
            )
        } else {
            // Reading listingResult.value here subscribes this composition to the result, so a new
            // result recomposes the frame.
            ResultTableFrame(
                result = listingResult.value,
                title = TextContent(title),
                columnHeader = ResultSectionContent(listingResult),
                content = rememberTableFrameContent(
                    listState = listState,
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

}

/**
 * The instance is remembered with all eleven arguments as keys, so changing any one of them
 * creates a new object and the others reuse the cached one.
 */
@Composable
internal inline fun rememberAnimatedResultContent(
    showError: State<Boolean>,
    viewModel: RealTimeVisitorsByEntrySourceViewModel,
    listingResult: State<Result<RealTimeVisitorsByEntrySourceListing>>,
    title: String,
    listState: LazyListState,
    sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    visitorColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    sortingState: SortingState<EntrySourceSortingAttribute>,
    sortAttribute: State<EntrySourceSortingAttribute>,
    navController: NavController,
    tracker: AnalyticsTracker?,
) = remember(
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
) {
    // Arguments are positional in constructor order; sourceColumn and visitorColumn share one
    // type, so swapping them would still compile.
    AnimatedResultContent(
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
    )
}
