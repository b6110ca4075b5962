/*
 * Renders at most maxItems entries of items inside an AppBarScope, calling itemContent for each
 * one. Each entry gets its own replaceable group, and a null itemContent leaves those groups
 * empty.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.AppBarScope

internal class AutocompleteMenuItems(
    private val items: List<Any?>,
    private val maxItems: Int,
    private val itemContent: ((Any?, Composer, Int) -> Unit)?,
) : (AppBarScope, Composer, Int) -> Unit {
    override fun invoke(p1: AppBarScope, p2: Composer, p3: Int) {
        // The body runs unless the masked change flags match the given pattern while the composer
        // is skipping. In that case skipToGroupEnd keeps the earlier output.
        if ((p3 and 0x51) != 0x10 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1785450413,
                    p3,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.AutocompleteFormTextField.<anonymous>.<anonymous> (FormTextField.kt:1188)",
                )
            }
            // take clamps to the list size, so five items with maxItems 3 render three, and a
            // maxItems of zero renders none.
            this.items.take(this.maxItems).forEach {
                p2.startReplaceableGroup(1102229466)
                // Zero is passed as the change flags for every item.
                itemContent?.invoke(it, p2, 0x0)
                p2.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
