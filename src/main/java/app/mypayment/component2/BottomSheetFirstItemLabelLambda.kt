/*
 * Shows the text of StringIds.firstItemLabel as the body that BottomSheetComposables.lambda1
 * wraps. The constructor is private, so the companion instance is the only one. Invoke writes
 * trace events around the text only while a trace is running.
 */
package app.mypayment.component2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.mypayment.di.StringIds
import material.Text
import resources.stringResource
import kotlin.jvm.internal.Lambda

/**
 * Body of the composable lambda at BottomSheet.kt:34, showing a label text.
 */
class BottomSheetFirstItemLabelLambda private constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips the body when nothing changed and the composer allows skipping
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(408330948, changed, -1, "com.example.app.feature.mypayment.presentation.form.component.ComposableSingletons\$BottomSheetKt.lambda-1.<anonymous> (BottomSheet.kt:34)")
            }
            composer.call { Text(stringResource(StringIds.firstItemLabel)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached only when changed masked with 0b1011 equals 0b0010 and the composer is
            // skipping, for example changed = 2. The group is then closed without emitting the
            // text.
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = BottomSheetFirstItemLabelLambda()
    }
}
