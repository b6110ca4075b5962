/*
 * Holds one composable lambda, built once under a fixed key, that fills a ButtonRowScope slot. It
 * reads StyleIds.buttonText through stringResource and hands it to z3_2.b with flags 0.
 */
package valdavia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import app.resources2.StyleIds
import s0.z3_2

object WelneLinModalComposables {
    /**
     * The body is skipped only when the composer may skip and changed masked with 0x51 equals
     * 0x10. Otherwise the string is read again, so a changed resource value is picked up. The
     * receiver is not used.
     */
    val buttonLambda: Function3<ButtonRowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1847512648, false) { it: ButtonRowScope, composer: Composer, changed: Int ->
            if (((changed and 0x51) == 0x10) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Start and end tracing are both gated by isTraceInProgress in the same branch, so
                // they always pair up.
                if (isTraceInProgress()) traceEventStart(-1847512648, changed, -1, "com.linecorp.renvizo.welnelin.presentation.ComposableSingletons\$WelneLinBottomSheetModalKt.lambda-1.<anonymous> (WelneLinBottomSheetModal.kt:213)")
                // Every parameter after the text is left at its default (mask 131070)
                z3_2.b(
                    stringResource(StyleIds.buttonText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function3<ButtonRowScope, Composer, Int, Unit>

}
