/*
 * Builds the header row of the entry source table in a Compose composer: one horizontal layout
 * node holds a header cell for the source column, one for the total column, a sortable header for
 * source name, a sortable header for total visitors and a 16dp end spacer. Both sortable headers
 * read selectedAttribute to decide whether they show as selected. Each gets a click action that is
 * stored in the composition and rebuilt only when the sortingState object changes. Calls on the
 * composer must keep this order and stay paired: the node start and end, and each replace group
 * start and end.
 */
package dashboard.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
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
import kotlin.jvm.internal.Lambda
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import compose.SortingState
import dashboard.screen.SortingHeader
import table.TableCellWrapper
import dashboard.compose.component.TableColumn

/** Header row of the entry source table: two column headers and the two sortable headers. */
internal class EntrySourceListContent(
    private val sourceColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry2>,
    private val totalColumn: TableColumn<RealTimeVisitorsByEntrySourceListing.Entry2>,
    private val sortingState: SortingState<EntrySourceSortingAttribute>,
    private val selectedAttribute: State<EntrySourceSortingAttribute>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags report no new input and the composer allows skipping, the row
        // from the previous composition is kept and nothing below runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2035189568,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsByEntrySourceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsByEntrySourceScreen.kt:302)"
                )
            }
            val modifier = Modifier.fillMaxWidth()
            // The measure policy places the children in a horizontal line with the arrangement and
            // alignment given here. It is built before the node so it can be set on the node with
            // the other properties.
            val measurePolicy = composer.call { rowMeasurePolicy(Arrangement.g(), Alignment.Companion.l(), composer, 0) }
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The modifier is resolved against this composer ahead of the node, so it can be
            // applied together with the other node properties.
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Emits the row's layout node.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition (inserting) a new node is built from the factory. On later runs
            // useNode reuses the existing node, so only the setters below change it. endNode
            // further down closes this node and must stay paired with this call.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            // The four setters attach the layout policy, the composition locals, the key hash and
            // the modifier. Everything emitted after this point becomes a child of this node.
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materialized, ComposeUiNode.SetModifier)
            // RowScopeInstance supplies weight and the other row modifiers used by the children
            // below.
            val rowScope: RowScope = RowScopeInstance
            // The first two cells take their widths from the column definitions.
            // EntrySourceRowContent sizes its data cells from the same columns, so header and data
            // line up.
            rowScope.TableCellWrapper(
                sourceColumn.width,
                null,
                rememberComposableLambda(
                    -1808027383,
                    true,
                    SourceHeaderCellContent(sourceColumn),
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
                    -1993774990,
                    true,
                    TotalHeaderCellContent(totalColumn),
                    composer,
                    54
                ),
                composer,
                3126,
                2
            )
            // The source name sorting header pads 4dp at the start and takes weight 2, the same as
            // the source name cell in each data row.
            val attribute = EntrySourceSortingAttribute.SourceName
            val sourceModifier = with(rowScope) {
                // Worked example of the weights: if 300dp is left after the other children, this
                // header gets 200dp and the total header, with weight 1, gets 100dp. The 4dp
                // padding sits inside the 200dp.
                Modifier.padding(start = 4.dp).weight(2.0f)
            }
            val sourceSelected = selectedAttribute.value == attribute
            // The click action is remembered until the sorting state changes.
            composer.startReplaceGroup(-1720926059)
            val sourceStateChanged = composer.changed(sortingState)
            var sourceClick = composer.rememberedValue()
            // The stored action is reused unless sortingState is a different object from the last
            // run, or nothing is stored yet (Composer.Empty on first composition). attribute is
            // fixed, so it is not part of the check.
            if (sourceStateChanged || sourceClick === Composer.Empty) {
                sourceClick = SelectEntryAction(sortingState, attribute)
                composer.updateRememberedValue(sourceClick)
            }
            // The cast holds because this slot only ever receives the SelectEntryAction created
            // just above.
            @Suppress("UNCHECKED_CAST")
            val sourceAction = sourceClick as () -> Unit
            composer.endReplaceGroup()
            // The label lambda is remembered under its own key and gets the same attribute and
            // sortingState as the click action.
            SortingHeader(
                sourceModifier,
                null,
                sourceAction,
                sourceSelected,
                rememberComposableLambda(
                    -1930589734,
                    true,
                    SourceNameSortingSection(
                        attribute,
                        sortingState
                    ),
                    composer,
                    54
                ),
                composer,
                24576,
                2
            )
            // The total visitors header follows the same pattern with weight 1 and its own
            // arrangement, and uses SelectEntryRowAction as its click action.
            val attribute1 = EntrySourceSortingAttribute.TotalVisitor
            val totalModifier = with(rowScope) {
                Modifier.weight(1.0f)
            }
            val totalArrangement = Arrangement.c()
            val totalSelected = selectedAttribute.value == attribute1
            composer.startReplaceGroup(-1720924517)
            val totalStateChanged = composer.changed(sortingState)
            var totalClick = composer.rememberedValue()
            // Same rule as for the source header: the action is recreated only on first
            // composition or when sortingState changes. Each header keeps its remembered action in
            // its own replace group.
            if (totalStateChanged || totalClick === Composer.Empty) {
                totalClick = SelectEntryRowAction(sortingState, attribute1)
                composer.updateRememberedValue(totalClick)
            }
            @Suppress("UNCHECKED_CAST")
            val totalAction = totalClick as () -> Unit
            composer.endReplaceGroup()
            SortingHeader(
                totalModifier,
                totalArrangement,
                totalAction,
                totalSelected,
                rememberComposableLambda(
                    482889987,
                    true,
                    TotalVisitorSortingSection(
                        attribute1,
                        sortingState
                    ),
                    composer,
                    54
                ),
                composer,
                24624,
                0
            )
            // The Spacer has no size of its own. Its 16dp end padding reserves 16dp at the end of
            // the row, the same gap each data row keeps.
            composer.call { Spacer(
                Modifier.padding(end = 16.dp),
                composer,
                6
            ) }
            // Closes the node opened by startReusableNode. The trace end is emitted only when
            // tracing is active.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
