/*
 * Composes the sort section as one lazy list item: a full-width, padded constraint layout whose
 * content is SortOptionsContent. It remembers three objects in a fixed order: an x_2 instance used
 * as a DesignInfoProvider, an n3.l_2() ConstraintLayoutScope and a Boolean state that starts
 * false. It passes these to j_2.f and receives a measure policy plus a callback. The measure
 * policy, a semantics modifier built from SemanticsBlock and the content go to n2.a0_2.a, and the
 * callback goes to SortOptionsContent as onSortSelected.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.q3_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import androidx.constraintlayout.compose.DesignInfoProvider
import n3.j_2
import n3.x_2
import androidx.compose.material.ModalBottomSheetState
import sort.SortField
import listing.model.SortOrder

internal class SortSectionItem(private val title: String, private val tracker: AnalyticsTracker?, private val scope: CoroutineScope, private val sheetState: ModalBottomSheetState, private val platformContext: q3_2?, private val sortField: State<SortField>, private val sortOrder: State<SortOrder>) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(gridItemScope: LazyItemScope, composer: Composer, i: Int) {
        if ((i and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1359821132, i, -1, "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ProductSelectionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductSelectionScreen.kt:399)")
        }
        val modifier = j0_2.h(d0_2.i(Modifier, k3.h_2.g(16f)), 0.0f, 1, null)
        // Remembered values are matched by their position in these groups, so reordering or
        // removing one would hand a cached value of another type to the cast that follows it.
        composer.startReplaceableGroup(-270267587)
        composer.startReplaceableGroup(-3687241)
        var rememberedMeasurer = composer.rememberedValue()
        if (rememberedMeasurer == Composer.Empty) {
            rememberedMeasurer = x_2()
            composer.updateRememberedValue(rememberedMeasurer)
        }
        composer.endReplaceableGroup()
        val measurer = rememberedMeasurer as DesignInfoProvider
        composer.startReplaceableGroup(-3687241)
        var rememberedLayoutScope = composer.rememberedValue()
        if (rememberedLayoutScope == Composer.Empty) {
            rememberedLayoutScope = n3.l_2()
            composer.updateRememberedValue(rememberedLayoutScope)
        }
        composer.endReplaceableGroup()
        val layoutScope = rememberedLayoutScope as ConstraintLayoutScope
        composer.startReplaceableGroup(-3687241)
        var rememberedFlag = composer.rememberedValue()
        if (rememberedFlag == Composer.Empty) {
            // This item never reads the state itself; it only passes it to j_2.f.
            rememberedFlag = mutableStateOf(false)
            composer.updateRememberedValue(rememberedFlag)
        }
        composer.endReplaceableGroup()
        val (measurePolicy, onHelpersChanged) = j_2.f(257, layoutScope, rememberedFlag as MutableState<Boolean>, measurer, composer, 4544)
        // The same measurer instance goes to both j_2.f and SemanticsBlock.
        n2.a0_2.a(u2.o_2.d(modifier, false, SemanticsBlock(measurer), 1, null),
            l1.c_2.b(composer, -819894182, true, SortOptionsContent(layoutScope, 6, onHelpersChanged, this.title, this.tracker, this.scope, this.sheetState, this.platformContext, this.sortField, this.sortOrder)),
            measurePolicy, composer, 48, 0)
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
