/*
 * Supplies the close-button content of a snackbar as a stored composable lambda, which getLambda1
 * returns.
 */
package app.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.l_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object SnackbarLambdas {
    fun getLambda1(): Function2<l_2, Int, Unit> = closeLabelLambda

    var closeLabelLambda: Function2<l_2, Int, Unit> = l1.c_2.c(529609984, false) { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            if (isTraceInProgress()) {
                traceEventStart(529609984, changed, -1, "com.example.app.core.ui.component.ComposableSingletons${'$'}SnackbarKt.lambda-1.<anonymous> (Snackbar.kt:98)")
            }
            // Shows Icons.Filled.Close with the description "Dismiss this message" as its only
            // content.
            s0.o1_2.b(Icons.Filled.Close, "Dismiss this message", null, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<l_2, Int, Unit>
}
