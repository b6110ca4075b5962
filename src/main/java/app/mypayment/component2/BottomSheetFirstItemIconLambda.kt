/*
 * Draws a single icon from DrawableIds.firstItemIcon as the body that
 * BottomSheetComposables.lambda2 wraps with composableLambdaInstance. Each invoke either emits the
 * icon between optional trace events or skips its group.
 */
package app.mypayment.component2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.mypayment.di.DrawableIds
import material.Icon
import resources.painterResource
import kotlin.jvm.internal.Lambda

/**
 * Body of the composable lambda at BottomSheet.kt:29, showing an icon.
 */
class BottomSheetFirstItemIconLambda private constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Masks changed with 0b1011 and compares the result to 0b0010. For changed = 2 the mask
        // gives 2, so the body is skipped when composer.skipping is true. For changed = 3 the mask
        // gives 3, so the icon is always redrawn.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1171001949, changed, -1, "com.example.app.feature.mypayment.presentation.form.component.ComposableSingletons\$BottomSheetKt.lambda-2.<anonymous> (BottomSheet.kt:29)")
            }
            composer.call { Icon(painterResource(DrawableIds.firstItemIcon), null) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = BottomSheetFirstItemIconLambda()
    }
}
