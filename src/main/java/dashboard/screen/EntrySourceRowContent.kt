/*
 * Builds one data row of the entry source table for a lazy list item. A layout node as wide as the
 * list holds the source and total column cells, a source name cell with an inline info button, a
 * total visitors cell and a 16dp end spacer. The weights, padding and spacer mirror
 * EntrySourceListContent so each cell sits under its header; changing one side without the other
 * misaligns the columns. The row's index, entry, NavController and tracker are handed to the cell
 * lambdas, which read them when they run.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import modifier.tableRow
import table.TableCell
import table.TableCellWrapper
import dashboard.compose.component.TableColumn

/** One data row of the entry source table. */
internal class EntrySourceRowContent(
    private val sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry2>,
    private val totalColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry2>,
    private val index: Int,
    private val entry: RealTimeVisitorsByEntrySourceListing.Entry2,
    private val navController: NavController,
    private val tracker: AnalyticsTracker,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller has not yet settled whether itemScope changed, the composer compares it
        // with the previous value. The result is recorded in dirty so the skip check below has an
        // answer.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        // The row is skipped only when the flags show no change and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -998202187,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsByEntrySourceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsByEntrySourceScreen.kt:366)"
                )
            }
            val modifier = with(itemScope) {
                // fillParentMaxWidth stretches the row to the list's width. animateItem animates
                // the row when the list inserts, removes or moves items.
                Modifier.tableRow().fillParentMaxWidth().animateItem()
            }
            val measurePolicy = composer.call { rowMeasurePolicy(Arrangement.g(), Alignment.Companion.l(), composer, 0) }
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Emits the row's layout node.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // As in the header row, a new node is created only while inserting; otherwise the
            // existing node is reused and updated by the setters below.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materialized, ComposeUiNode.SetModifier)
            val rowScope: RowScope = RowScopeInstance
            // The column cells get their widths from the same TableColumn objects as the header.
            // They receive index and entry so each column renders its own value for this row.
            rowScope.TableCellWrapper(
                sourceColumn.width,
                null,
                rememberComposableLambda(
                    780319934,
                    true,
                    TableCellSourceValue(sourceColumn, index, entry),
                    composer,
                    54
                ),
                composer,
                3126,
                2
            )
            rowScope.TableCellWrapper(
                totalColumn.width,
                null,
                rememberComposableLambda(
                    -923612185,
                    true,
                    TableCellTotalValue(totalColumn, index, entry),
                    composer,
                    54
                ),
                composer,
                3126,
                2
            )
            // The source name cell has 4dp start padding and weight 2, matching the source name
            // sorting header, so both take the same share of the width.
            TableCell(
                with(rowScope) {
                    Modifier.padding(start = 4.dp).weight(2.0f)
                },
                false,
                null,
                rememberComposableLambda(
                    -171453617,
                    true,
                    SourceInfoTooltipContent(entry, navController, tracker),
                    composer,
                    54
                ),
                composer,
                3072,
                6
            )
            // The total visitors cell has weight 1 like its header, so it gets half of what the
            // source name cell gets. For example, when 300dp is left the two cells get 100dp and
            // 200dp.
            TableCell(
                with(rowScope) {
                    Modifier.weight(1.0f)
                },
                false,
                Arrangement.c(),
                rememberComposableLambda(
                    -749960648,
                    true,
                    SourceNameContent(entry),
                    composer,
                    54
                ),
                composer,
                3456,
                2
            )
            // Reserves 16dp at the end, as the header row does. endNode below closes the node
            // started above.
            composer.call { Spacer(
                Modifier.padding(end = 16.dp),
                composer,
                6
            ) }
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
