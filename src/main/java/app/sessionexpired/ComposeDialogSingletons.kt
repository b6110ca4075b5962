/*
 * Supplies composable lambdas that emit no UI. When run, each one only brackets an empty body with
 * trace events, or skips its group when the composer allows. lambda2 is the default content of
 * ComposeBottomSheetDialogFragment, so a subclass that sets no content gets an empty sheet with no
 * drag handle.
 */
package app.sessionexpired

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas

/**
 * Holder class for singleton composable functions used by the compose dialog fragments.
 */
object ComposeDialogSingletons {
    /**
     * Untracked lambda under key 42056856. Its body runs unless changed and 0xB equals 0x2 while
     * the composer is skipping, so changed 0x2 can skip and changed 0x3 cannot.
     */
    internal var lambda1: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            42056856,
            false,
        ) { composer: Composer, changed: Int ->
            if ((
                    changed and 0xB != 0x2
                ) ||
                !composer.skipping
            ) {
                // Trace start and end are each guarded, so nothing is recorded unless tracing is
                // active.
                if (isTraceInProgress()) {
                    traceEventStart(
                        42056856,
                        changed,
                        -1,
                        "com.linecorp.renvizo.common.base.presentation.dialog.ComposableSingletons\$ComposeDialogFragmentKt.lambda-1.<anonymous> (ComposeDialogFragment.kt:50)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
    /**
     * Same empty shape as lambda1, under key -236007056. A fragment stops using it once content is
     * overridden or setContent runs.
     */
    internal var lambda2: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
            -236007056,
            false,
        ) { composer: Composer, changed: Int ->
            if ((
                    changed and 0xB != 0x2
                ) ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -236007056,
                        changed,
                        -1,
                        "com.linecorp.renvizo.common.base.presentation.dialog.ComposableSingletons\$ComposeDialogFragmentKt.lambda-2.<anonymous> (ComposeDialogFragment.kt:115)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
