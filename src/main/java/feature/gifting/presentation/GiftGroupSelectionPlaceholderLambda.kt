/*
 * Composes SingleSelectionCardPlaceholder as a lazy-list item, sized by a modifier taken from the
 * item scope, and skips it when that scope is unchanged.
 */
package feature.gifting.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemScope

@Suppress("ClassName")
internal object GiftGroupSelectionPlaceholderLambda : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 14) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // With changed = 128 and an unchanged scope, dirty becomes 130 (bit 2 added), and 130 and
        // 651 = 130, so the item is skipped. A changed scope adds 4 instead, giving 132, which
        // masks to 128, so the card is composed again; the index never enters dirty.
        if ((dirty and 651) == 130 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                -1685572839, dirty, -1,
                "com.linecorp.renvizo.feature.gifting.presentation.ComposableSingletons\$GiftGroupSelectionScreenKt.lambda-1.<anonymous> (GiftGroupSelectionScreen.kt:147)"
            )
            composer.call { SingleSelectionCardPlaceholder(with(scope) { Modifier.fillParentMaxWidth() }) }
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
