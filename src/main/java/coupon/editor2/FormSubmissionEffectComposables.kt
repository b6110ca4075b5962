/*
 * Holds one composable lambda that shows a circular progress indicator for the form submission
 * effect. It is built once and reused. It draws the indicator only when the change flags or a
 * non-skipping composer require it, and it writes trace events around the body while tracing is
 * active.
 */
package coupon.editor2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.component.CircularProgressIndicator

// Composable lambda singleton used by the form submission effect.
object FormSubmissionEffectComposables {
  val `lambda-1`: Function2<Composer, Int, Unit> =
      ComposableLambdas.composableLambdaInstance(
          195338737,
          false,
      ) { composer: Composer, changed: Int ->
        if (((changed and 11) != 2 || !composer.skipping) == true) {
          if (isTraceInProgress()) {
            traceEventStart(
                195338737,
                changed,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.editor.ComposableSingletons\$FormSubmissionEffectKt.lambda-1.<anonymous> (FormSubmissionEffect.kt:168)",
            )
          }
          // All arguments except the composer are fixed, so every run draws the same indicator.
          CircularProgressIndicator(null, true, composer, 48, 0x01)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // When skipping, the indicator emitted earlier stays in place.
          composer.skipToGroupEnd()
        }
      }
}
