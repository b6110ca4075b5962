/*
 * Composable body that passes content the stored scope and the current dragState.value. Unlike
 * AnimatedUploadContent, it does not capture the value once; the live state is read on every run.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.BoxScope
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

internal class UploadAreaContent(
    private val content: Function4<BoxScope, DragState, Composer, Int, Unit>,
    private val scope: BoxScope,
    private val dragState: MutableState<DragState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1992416952,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.UploadArea.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormUploadField.kt:602)"
                )
            }
            // Reading dragState.value during composition makes this group recompose whenever the
            // state changes. Content therefore always gets the latest DragState, with 0 as its
            // changed flags.
            content(scope, dragState.value, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
