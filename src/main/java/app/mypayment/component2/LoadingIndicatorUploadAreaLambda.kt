/*
 * Draws a rounded shimmer block that fills the full width at UploadAreaHeight, as the body that
 * LoadingIndicatorComposables.lambda5 wraps. The single companion instance is invoked with the
 * composer and changed flags. The body is skipped or emitted by the same mask test as the other
 * lambdas here.
 */
package app.mypayment.component2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.ui.shimmerPlaceholder
import ui.form.RoundedShape
import ui.form.UploadAreaHeight
import kotlin.jvm.internal.Lambda

/**
 * Body of the composable lambda at LoadingIndicator.kt:166, showing a
 * full-width shimmer placeholder bar.
 */
class LoadingIndicatorUploadAreaLambda private constructor() : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-770171190, changed, -1, "com.example.app.feature.mypayment.presentation.form.component.ComposableSingletons\$LoadingIndicatorKt.lambda-5.<anonymous> (LoadingIndicator.kt:166)")
            }
            // The height comes from the shared UploadAreaHeight constant rather than a literal dp
            // value, so this placeholder follows any change to that constant.
            composer.call { Spacer(Modifier.fillMaxWidth().height(UploadAreaHeight).shimmerPlaceholder(true, shape = RoundedShape)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val instance = LoadingIndicatorUploadAreaLambda()
    }
}
