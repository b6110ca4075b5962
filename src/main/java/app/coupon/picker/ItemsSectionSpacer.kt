/*
 * Lazy-list slot that renders either the supplied content or an 8dp spacer inside a Box that
 * animates both its placement and its size. The visible flag is fixed at construction, so
 * switching between content and spacer takes a new instance. The Box's size animation then smooths
 * the change in height between the two.
 */
package app.coupon.picker

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * visible selects the content over the spacer; content is a composable taking the composer and its
 * changed flags.
 */
internal class ItemsSectionSpacer(
    private val visible: Boolean,
    private val content: Function2<Composer, Int, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        var dirty = changed
        // The scope's change state is computed by instance comparison when the caller left it
        // unset, because the modifiers below come from the scope.
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.changedInstance(scope)) 4 else 2
        }
        if (dirty and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-27769251, dirty, -1, "com.example.renvizo.feature.coupon.presentation.screen.editor.applicable.ApplicableItemPickerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ApplicableItemPickerScreen.kt:294)")
            }
            // animateItem and fillParentMaxWidth are LazyItemScope members, hence the with(scope)
            // block around the Box.
            with(scope) {
                composer.call { Box(
                    modifier = Modifier.animateItem().animateContentSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    // The two branches use distinct group keys so Compose treats them as different
                    // content when visible differs between instances.
                    if (visible) {
                        composer.startReplaceableGroup(-1235507836)
                        // Passes a fixed changed value of 6 to the content instead of forwarding
                        // this item's own flags.
                        content.invoke(composer, 6)
                        composer.endReplaceableGroup()
                    } else {
                        // Keeps an 8dp gap in place of the hidden content.
                        composer.startReplaceableGroup(-1235507754)
                        // fillParentMaxWidth sizes the spacer to the lazy list's width, so only
                        // its height varies.
                        Spacer(
                            Modifier.fillParentMaxWidth().height(8.dp),
                            composer,
                            0
                        )
                        composer.endReplaceableGroup()
                    }
                } }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
