/*
 * Holds one shared composable lambda that draws a CircularProgressIndicator. It is built once
 * through composableLambdaInstance, so every caller reuses the same instance rather than
 * allocating a new lambda. When run, the lambda either draws the indicator, with trace events
 * around it while tracing is active, or skips to the end of its group when the composer can skip.
 */
package app.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui.component.CircularProgressIndicator

internal object `ComposableSingletons$FormStateKt` {
    @Suppress("UNCHECKED_CAST")
    val lambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1583669724,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    // Start and end are both guarded by isTraceInProgress, so they stay paired
                    // around the indicator call.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1583669724,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.welmetia.model.editor.ComposableSingletons\$FormStateKt.lambda-1.<anonymous> (FormState.kt:470)"
                        )
                    }
                    CircularProgressIndicator(null, true, composer, 48, 1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps what this group composed last time, so the indicator is not
                    // composed again.
                    composer.skipToGroupEnd()
                }
            },
        ) as Function2<Composer, Int, Unit>
}
