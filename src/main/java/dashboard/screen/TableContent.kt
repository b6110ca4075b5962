/*
 * Chooses, for one listing result, between an empty-state placeholder and a lazy table of entry
 * sources. It has the shape of AnimatedContent content keyed on the result, so each transition
 * side picks its branch from its own result. The table branch hands LazyColumnContent the result
 * column scope rather than the result parameter, so its rows come from the scope's result.
 * rememberTableContent keeps one instance per set of arguments.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import compose.SortingState
import dashboard.compose.component.ResultColumnScope
import dashboard.compose.component.TableColumn
import dashboard.compose.component.tableEmptyPlaceholder
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing

internal class TableContent(
    private val listState: LazyListState,
    private val resultScope: ResultColumnScope<RealTimeVisitorsByEntrySourceListing>,
    private val sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val visitorColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val sortingState: SortingState<EntrySourceSortingAttribute>,
    private val sortAttribute: State<EntrySourceSortingAttribute>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker?,
) : @Composable (AnimatedContentScope, Result<RealTimeVisitorsByEntrySourceListing>) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        result: Result<RealTimeVisitorsByEntrySourceListing>,
    ) {
        // Missing data, null entries and an empty entry list all lead to the placeholder. For
        // example, a result with no data gives the placeholder rather than a header-only table.
        if (
            result.dataOrNull
                ?.entries
                .isNullOrEmpty()
        ) {
            // Filling the height and adding a vertical scroll keeps the placeholder scrollable
            // inside the available space.
            tableEmptyPlaceholder(
                modifier = Modifier
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
            )
        } else {
            // The content padding comes from the system bar insets, so the first and last rows
            // clear the status and navigation bars.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = WindowInsets.systemBars.asPaddingValues(),
                content = LazyColumnContent(
                    resultScope,
                    sourceColumn,
                    visitorColumn,
                    sortingState,
                    sortAttribute,
                    navController,
                    tracker,
                ),
            )
        }
    }

}

/**
 * The instance is remembered with all eight arguments as keys, so a new resultScope object creates
 * a new TableContent.
 */
@Composable
internal inline fun rememberTableContent(
    listState: LazyListState,
    resultScope: ResultColumnScope<RealTimeVisitorsByEntrySourceListing>,
    sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    visitorColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    sortingState: SortingState<EntrySourceSortingAttribute>,
    sortAttribute: State<EntrySourceSortingAttribute>,
    navController: NavController,
    tracker: AnalyticsTracker?,
) = remember(
    listState,
    resultScope,
    sourceColumn,
    visitorColumn,
    sortingState,
    sortAttribute,
    navController,
    tracker,
) {
    // Arguments are positional in constructor order; sourceColumn and visitorColumn share one
    // type, so a swap would still compile.
    TableContent(
        listState,
        resultScope,
        sourceColumn,
        visitorColumn,
        sortingState,
        sortAttribute,
        navController,
        tracker,
    )
}
