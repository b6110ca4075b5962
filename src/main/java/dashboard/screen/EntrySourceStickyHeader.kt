/*
 * Wraps the entry source header row in a Material Surface, for use as a lazy list sticky header.
 * Each run hands the two columns, sortingState and selectedAttribute to EntrySourceListContent,
 * which builds the row itself. The Surface gets 0.dp elevation, so the header adds no shadow of
 * its own.
 */
package dashboard.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import compose.SortingState
import dashboard.compose.component.TableColumn

/** Sticky header of the entry source list; wraps the header row in a flat surface. */
internal class EntrySourceStickyHeader(
    private val sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry2>,
    private val totalColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry2>,
    private val sortingState: SortingState<EntrySourceSortingAttribute>,
    private val selectedAttribute: State<EntrySourceSortingAttribute>,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The header is skipped when the flags show nothing changed and the composer allows
        // skipping. scope is not read in the body.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2004998780,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsByEntrySourceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsByEntrySourceScreen.kt:301)"
                )
            }
            // The content lambda is remembered with key -2035189568, the same number
            // EntrySourceListContent uses for its trace event. rememberComposableLambda keeps one
            // holder for this key and gives it the newly built EntrySourceListContent, so the
            // current columns and state are used.
            composer.call { Surface(
                null,
                null,
                0L,
                0L,
                null,
                0.dp,
                rememberComposableLambda(
                    -2035189568,
                    true,
                    EntrySourceListContent(
                        sourceColumn,
                        totalColumn,
                        sortingState,
                        selectedAttribute
                    ),
                    composer,
                    54
                ),
                composer,
                1769472,
                31
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
