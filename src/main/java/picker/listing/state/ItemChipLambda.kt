/*
 * Renders one shipping method's full name as row content. It implements the three-argument
 * function shape of a composable lambda with a RowScope receiver, so an instance can be passed
 * where such content is expected. The method is fixed at construction, so showing a different one
 * takes a new instance. invoke forwards to render, which either draws the text between optional
 * trace markers or skips the group.
 */
package picker.listing.state

import androidx.compose.runtime.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.RowScope
import kotlin.jvm.functions.Function3
import s0.z3_2
import shipping.ShippingMethod2

/**
 * Tag content that shows the item's label.
 */
class ItemChipLambda(
    private val item: ShippingMethod2,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Adapts the Function3 signature to render without extra logic, so callers through either
     * entry get identical behaviour.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) = render(
        scope = scope,
        composer = composer,
        changed = changed,
    )

    /**
     * Worked check: changed = 16 gives 16 and 0x51 = 16, so it skips when composer.skipping is
     * true. changed = 17 gives 17 and 0x51 = 17, which is not 16, so it always draws.
     */
    fun render(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip only when nothing changed and the composer allows skipping.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    key = 625263336,
                    dirty1 = changed,
                    dirty2 = -1,
                    info = "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.listing.picker.ItemChips.<anonymous>.<anonymous> (FilterScreen.kt:226)",
                )
            }
            // The label is read from the captured item on every draw, so it reflects that item's
            // current fullName.
            z3_2.b(
                composer.call { item.fullName }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070,
            )
            // Checked again rather than reusing the first result, so an end event is emitted only
            // while tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted text in place. Nothing is redrawn until
            // changed or the composer's skipping state says otherwise.
            composer.skipToGroupEnd()
        }
    }
}
