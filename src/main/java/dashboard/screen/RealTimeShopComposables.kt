/*
 * Keeps one shared composable slot for a row-scoped app bar title, created once with
 * composableLambdaInstance under a fixed key. When the change bits and the composer allow it, the
 * slot skips to its group end. Otherwise it only brackets its body with trace events while a trace
 * is running and emits no composable of its own.
 */
package dashboard.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function3

object RealTimeShopComposables {
    val appBarTitle: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1382450899,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Example: changed = 16 gives 16 and 0x51 = 16, so a skipping composer skips;
                // changed = 17 gives 17 and runs the body.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1382450899,
                        changed,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$RealTimeShopPerformanceScreenKt.lambda-1.<anonymous> (RealTimeShopPerformanceScreen.kt:274)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>
}
