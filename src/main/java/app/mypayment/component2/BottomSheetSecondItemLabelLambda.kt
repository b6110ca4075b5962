/*
 * Shows the text of StringIds.secondItemLabel for BottomSheetComposables.lambda3. The body runs
 * unless the changed mask and composer.skipping allow a skip, and trace events wrap it only while
 * tracing.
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
 * Body of the composable lambda at BottomSheet.kt:47, showing a label text.
 */
class BottomSheetSecondItemLabelLambda private constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Any bit set in 0b1000 or 0b0001 forces the body to run. For example, changed = 10 masks
        // to 10, not 2, so the text is emitted even when the composer could skip.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1653167365, changed, -1, "com.example.app.feature.mypayment.presentation.form.component.ComposableSingletons\$BottomSheetKt.lambda-3.<anonymous> (BottomSheet.kt:47)")
            }
            composer.call { Text(stringResource(StringIds.secondItemLabel)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = BottomSheetSecondItemLabelLambda()
    }
}
