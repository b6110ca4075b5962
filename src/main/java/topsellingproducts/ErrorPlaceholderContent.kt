/*
 * Placeholder scope content that draws the scope's refresh button. Tapping it calls refresh() on
 * pagingItems through RetryAction.
 */
package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.paging.compose.LazyPagingItems
import app.ui.component.GenericErrorPlaceholderScope
import com.linecorp.renvizo.core.model.data.dashboard.MonthlyProductPerformance

private class ErrorPlaceholderContent(
    private val enabledState: State<Boolean>,
    private val pagingItems: LazyPagingItems<MonthlyProductPerformance>,
) : Function3<GenericErrorPlaceholderScope, Composer, Int, Unit> {
    override fun invoke(
        p1: GenericErrorPlaceholderScope,
        p2: Composer,
        p3: Int,
    ) {
        var dirty = p3
        // When the caller left the scope bits unset, they are filled from p2.changed(p1): 4 when true, 2
        // when false.
        if ((p3 and 14) == 0) dirty = dirty or (if (p2.changed(p1)) 4 else 2)
        // When the scope bits are filled in above, a value of 4 leaves the 2 bit clear, so dirty
        // and 91 cannot equal 18 and the body runs.
        if ((dirty and 91) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(57146320, dirty, -1, "com.linecorp.renvizo.dashboard.presentation.screen.topsellingproducts.TopSellingProductsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TopSellingProductsScreen.kt:216)")
        // enabled is the negation of isEnabled(enabledState), so the button is enabled only when
        // that reads false. The scope bits are shifted on: dirty 4 gives (4 shl 9) and 7168 =
        // 2048, and dirty 2 gives 1024.
        p1.refreshButton(enabled = !isEnabled(enabledState), onClick = RetryAction(pagingItems), composer = p2, changed = (dirty shl 9) and 7168)
        if (isTraceInProgress()) traceEventEnd()
    }
}
