/*
 * Supplies the navigation slot of an app bar. It turns onNavigate into a click lambda that is
 * remembered in the composer and passes that lambda to the bar's NavigationIcon. Skipping follows
 * the same rule as the app bar content wrapper: a masked dirty value of 18 while the composer is
 * skipping.
 */
package selector.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import components.AppBarNavigationScope

internal class BaseSelectorNavigationBar(
    private val onNavigate: () -> Unit,
) : (AppBarNavigationScope, Composer, Int) -> Unit {
    override fun invoke(
        bar: AppBarNavigationScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // A zero scope field means the change state is unknown, so the composer is asked. The
        // result is 4 for changed and 2 for same.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(bar)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -142979856,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.core.ui.layout.BaseSelectorScreen.<anonymous>.<anonymous> (SelectorScreen.kt:451)"
                )
            }
            // The replace group brackets the remembered slot, so the lookup stays at a stable
            // position. endReplaceGroup must follow before the icon is emitted.
            composer.startReplaceGroup(-542092074)
            val actionChanged = composer.changed(onNavigate)
            val action = onNavigate
            var content = composer.rememberedValue()
            // The wrapper is rebuilt on first composition, when the slot is Composer.Empty, or
            // when onNavigate is a different value. Otherwise the stored lambda is reused, and its
            // identity stays stable across recompositions.
            if (actionChanged || content == Composer.Empty) {
                content = { action() }
                composer.updateRememberedValue(content)
            }
            val navigate = content as () -> Unit
            composer.endReplaceGroup()
            // The scope field moves from bits 1-3 to bits 7-9. Example: dirty=4 gives 4 shl 6 =
            // 256, and 256 and 0x380 = 256.
            bar.NavigationIcon(null, navigate, composer, (dirty shl 6) and 0x380, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
