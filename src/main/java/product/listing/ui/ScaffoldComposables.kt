/*
 * Holds one composable lambda with a RowScope receiver, built once with composableLambdaInstance
 * and shared wherever it is passed. It emits nothing, so it serves as empty row content.
 */
package product.listing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ScaffoldComposables {
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            94182667,
            false
        ) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Skips when changed and 0x51 equals 16. Otherwise it only opens a trace event and
                // closes it straight after, with no content in between.
                if (isTraceInProgress()) traceEventStart(
                    94182667,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.product.compose.component.listing.ComposableSingletons\$ScaffoldKt.lambda-1.<anonymous> (Scaffold.kt:54)"
                )
                if (isTraceInProgress()) traceEventEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>
}
