/*
 * Shows a line of blank text covered by a shimmer placeholder, as the body that
 * LoadingIndicatorComposables.lambda3 wraps. The single companion instance is invoked with the
 * composer and changed flags. The skip check and the guarded trace events follow the same pattern
 * as the other lambdas in this package.
 */
package app.mypayment.component2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.shimmerPlaceholder
import material.Text
import ui.form.RoundedShape
import kotlin.jvm.internal.Lambda

/**
 * Body of the composable lambda at LoadingIndicator.kt:131, showing a
 * blank text line covered by a shimmer placeholder.
 */
class LoadingIndicatorBlankTextLambda private constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1522028240, changed, -1, "com.example.app.feature.mypayment.presentation.form.component.ComposableSingletons\$LoadingIndicatorKt.lambda-3.<anonymous> (LoadingIndicator.kt:131)")
            }
            // Fifty spaces give the Text the width of 50 space characters and the height of one
            // line. The rounded shimmer therefore covers a text-sized area with no visible glyphs
            // under it, and its flag is the constant true.
            composer.call { Text(" ".repeat(50), Modifier.shimmerPlaceholder(true, shape = RoundedShape)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = LoadingIndicatorBlankTextLambda()
    }
}
