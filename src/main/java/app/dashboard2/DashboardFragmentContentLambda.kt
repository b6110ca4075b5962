/*
 * Renders the dashboard screen as a composable body that takes a Composer and a change bitmask,
 * and wraps the call in trace events when tracing is active. DashboardFragmentSingletons.lambda1
 * wraps this object under the same key 1_977_855_339 used for its trace event.
 */
package app.dashboard2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object DashboardFragmentContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skip only when nothing changed and the composer allows skipping.
    if (changed and 0b1011 != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
            1_977_855_339, changed, -1,
            "com.linecorp.renvizo.dashboard.presentation.ComposableSingletons${'$'}DashboardFragmentKt.lambda-1.<anonymous> (DashboardFragment.kt:33)"
        )
      }
      composer.call { DashboardScreen(null, null, composer, 0b0000, 3) }

      // Checked again so that an end event is written only when tracing is active, matching the
      // start event above.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Moves the composer past this group's stored content so its position stays in step when the
      // body is not run.
      composer.skipToGroupEnd()
    }
  }
}
