/*
 * Wraps content in a z3_2.a call with a style built from t1_2 and actionButtonStyle. The inner
 * lambda is a remembered CoreFieldDecorationInnerBox that renders content.
 */
package ui.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.actionButtonStyle
import s0.t1_2
import s0.z3_2

internal class CoreFieldDecorationBox(
    private val content: ((Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Runs the body unless the masked flags match the pattern while the composer is skipping.
        // Otherwise it skips to the group end.
        if ((p2 and 0b1011) != 0b10 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1124659945,
                    p2,
                    -1,
                    "com.linecorp.renvizo.core.ui.component.form.CoreFieldDecoration.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FormTextField.kt:606)",
                )
            }
            // rememberComposableLambda is keyed by -130911528, the same number
            // CoreFieldDecorationInnerBox uses for its trace event. This keeps the wrapper tied to
            // this group across recompositions.
            z3_2.a(
                t1_2.a.c(p1, t1_2.b).actionButtonStyle(),
                rememberComposableLambda(-130911528, true, CoreFieldDecorationInnerBox(content), p1, 54),
                p1,
                0b00110000,
            )
            // Closes the trace section only when tracing is active, pairing with the earlier
            // traceEventStart.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
