/*
 * Column-scope content that, unless the composer lets it skip, remembers a wrapper around the
 * given action and passes it with a shared label lambda to q_2.c. The wrapper is kept across
 * recompositions until the action itself changes, so the callee gets the same callback object for
 * as long as the action stays the same.
 */
package sticker.panel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.ColumnScopeDelegate
import s0.q_2

internal class PlaceholderButtonContent(
    private val action: () -> Unit,
) : (ColumnScopeDelegate, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScopeDelegate,
        composer: Composer,
        changed: Int,
    ) {
        // Skips the whole body and keeps the earlier output only when the changed flags match this
        // pattern and the composer allows skipping.
        if (changed and 81 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -927802710,
                    changed,
                    -1,
                    "com.linecorp.renvizo.chat.sticker.presentation.StickerPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StickerPanel.kt:391)",
                )
            }
            composer.startReplaceableGroup(1337490020)
            val actionChanged = composer.changed(action)
            val previousAction = action
            var localAction = composer.rememberedValue()
            // A new wrapper is built on first composition, when nothing is remembered yet, or when
            // the action differs from the one seen last time.
            if (actionChanged || localAction == Composer.Empty) {
                localAction = PlaceholderCallbackAction(previousAction)
                composer.updateRememberedValue(localAction)
            }
            val stableAction = localAction as () -> Unit
            composer.endReplaceableGroup()
            q_2.c(
                stableAction,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                StickerPanelLambdas.buttonLabel,
                composer,
                806879232,
                446,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
