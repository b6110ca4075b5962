/*
 * Lazy-list header that shows the discount target and the number of items in a State list,
 * animated with the item's placement. The item scope is folded into the dirty flags before the
 * skip check because the header's modifier depends on it.
 */
package app.coupon.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import coupon.component.ApplicableItemsHeader

internal class ItemCountHeader(
    private val viewModel: ApplicableItemPickerViewModel,
    private val items: State<List<ApplicableOption.Item<*>>>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller did not supply the scope's change state, it is computed here by instance
        // comparison, so a new scope forces recomposition instead of a skip.
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.changedInstance(scope)) 4 else 2
        }
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1057044100, dirty, -1, "com.example.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:312)")
            }
            // Reading items.value subscribes the header to the list; for example, a list of three
            // items yields a count of 3 and an empty list yields 0.
            composer.call { ApplicableItemsHeader(
                viewModel.discountTarget,
                items.value.size,
                with(scope) { Modifier.animateItem().fillParentMaxWidth() },
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
