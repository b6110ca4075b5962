/*
 * Supplies an empty composable body for an AnimatedContentScope destination that receives a
 * NavBackStackEntry. When tracing is active, it opens and then at once closes a trace section
 * under key -1_297_337_499, which DashboardScreenSingletons.lambda2 also uses.
 */
package app.dashboard2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object DashboardScreenLambda2 : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
    composer: Composer,
    changed: Int,
  ) {
    // scope and it are never read, and changed only goes to the trace event.
    if (isTraceInProgress()) {
      traceEventStart(
          -1_297_337_499, changed, -1,
          "com.linecorp.renvizo.dashboard.presentation.ComposableSingletons${'$'}DashboardScreenKt.lambda-2.<anonymous> (DashboardScreen.kt:140)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
