/*
 * Supplies an empty composable body for an AnimatedContentScope destination that receives a
 * NavBackStackEntry. When tracing is active, it opens and then at once closes a trace section
 * under key -1_473_665_756, which DashboardScreenSingletons.lambda1 also uses.
 */
package app.dashboard2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

internal object DashboardScreenLambda1 : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
  override fun invoke(
    scope: AnimatedContentScope,
    it: NavBackStackEntry,
    composer: Composer,
    changed: Int,
  ) {
    // scope and it are never read, and changed only goes to the trace event.
    if (isTraceInProgress()) {
      traceEventStart(
          -1_473_665_756, changed, -1,
          "com.linecorp.renvizo.dashboard.presentation.ComposableSingletons${'$'}DashboardScreenKt.lambda-1.<anonymous> (DashboardScreen.kt:136)"
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
