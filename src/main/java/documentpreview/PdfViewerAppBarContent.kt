/*
 * Fills the app bar navigation slot: remembers a lambda that calls onBackClick and passes it to
 * the scope's drawAppBarContent.
 */
package documentpreview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.AppBarNavScope
import kotlin.jvm.internal.Lambda

class PdfViewerAppBarContent(
    private val onBackClick: () -> Unit
) : Lambda<Unit>(3), Function3<AppBarNavScope, Composer, Int, Unit> {

    override fun invoke(scope: AppBarNavScope, composer: Composer, changed: Int) {
        var dirty = changed
        // If the scope's bits are unset, composer.changed decides between 0x04 (changed) and 0x02
        // (same).
        if (changed and 0x0000000E == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x00000004 else 0x00000002
        }
        if (dirty and 0x0000005B != 0x00000012 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1849406407,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.document.PdfDocumentViewerScreen.<anonymous>.<anonymous> (DocumentPreviewScreen.kt:203)"
                )
            }
            // The replaceable group keeps the remembered wrapper in its own slot.
            composer.startReplaceableGroup(-1266474911)
            val onBackClickChanged = composer.changed(onBackClick)
            var navigationAction = composer.rememberedValue()
            // The wrapper is rebuilt only when onBackClick changes or nothing is remembered yet,
            // so other recompositions hand drawAppBarContent the same instance.
            if (onBackClickChanged || navigationAction === Composer.Empty) {
                navigationAction = { onBackClick() }
                composer.updateRememberedValue(navigationAction)
            }
            @Suppress("UNCHECKED_CAST")
            val action = navigationAction as () -> Unit
            composer.endReplaceableGroup()

            // The flags shift the scope's bits up six places into 0x380, e.g. dirty 0x04 gives
            // 0x100, and add the scope's stableFlags shifted the same way.
            scope.drawAppBarContent(
                null,
                action,
                composer,
                dirty shl 0x00000006 and 0x00000380 or (AppBarNavScope.stableFlags shl 0x00000006),
                1
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
