/*
 * Content for an animated visibility scope that shows a Placeholder with a shared image lambda, a
 * shared message lambda and a remembered button content built from the action. It wraps the call
 * in trace events only when tracing is on, and it passes the incoming flags to tracing but never
 * checks them to skip.
 */
package sticker.panel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.Placeholder

internal class StickerPanelButtonVisibility(
    private val action: () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        animatedScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                457488708,
                changed,
                -1,
                "com.linecorp.renvizo.chat.sticker.presentation.StickerPanel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (StickerPanel.kt:379)",
            )
        }
        // PlaceholderButtonContent receives the action and in turn remembers its own wrapper
        // around it, so the button keeps a stable callback.
        Placeholder(
            null,
            StickerPanelLambdas.placeholderImage,
            null,
            StickerPanelLambdas.placeholderMessage,
            null,
            rememberComposableLambda(-927802710, true, PlaceholderButtonContent(action), composer, 54),
            composer,
            199728,
            21,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
