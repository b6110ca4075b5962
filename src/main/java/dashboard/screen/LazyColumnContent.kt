/*
 * Fills a lazy list with a header row of sort controls, followed by one row per listing entry. The
 * entries are read from the result in the result column scope when this content runs. When that
 * result holds no data, only the header is emitted.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.dataOrNull
import compose.SortingState
import dashboard.compose.component.ResultColumnScope
import dashboard.compose.component.TableColumn
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing

internal class LazyColumnContent(
    private val resultScope: ResultColumnScope<RealTimeVisitorsByEntrySourceListing>,
    private val sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val visitorColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry>,
    private val sortingState: SortingState<EntrySourceSortingAttribute>,
    private val sortAttribute: State<EntrySourceSortingAttribute>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker?,
) : (LazyListScope) -> Unit {

    override fun invoke(list: LazyListScope) {
        // The header item has no key and is always added first, before any data check.
        list.item {
            EntrySourceHeader(
                sourceColumn,
                visitorColumn,
                sortingState,
                sortAttribute
            )
        }

        val listing = resultScope.result.dataOrNull

        // A result without data stops here, leaving the header as the only item.
        if (listing == null) return

        // Each row is keyed by its traffic source value, so keys must be unique across entries,
        // because LazyColumn throws on a duplicate key. Null entries emit no rows. The index
        // passed down is the entry's position in the listing.
        listing.entries?.forEachIndexed { index, item ->
            list.item(item.trafficSource.value) {
                EntrySourceRowContent(
                    sourceColumn,
                    visitorColumn,
                    index,
                    item,
                    navController,
                    tracker
                )
            }
        }
    }

}
