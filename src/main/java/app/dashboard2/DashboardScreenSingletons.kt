/*
 * Exposes the two empty destination bodies as composable lambdas. Each is built by
 * composableLambdaInstance with the same key as its body's trace event and with tracked set to
 * false.
 */
package app.dashboard2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

/**
 * Both properties share one receiver-typed signature, so either can be passed where
 * AnimatedContentScope content taking a NavBackStackEntry is expected.
 */
public object DashboardScreenSingletons {
  /**
   * INTERNAL
   */
  internal var lambda1: AnimatedContentScope.(NavBackStackEntry, Composer, Int) ->
      Unit =
      composableLambdaInstance(-1_473_665_756, false,
      DashboardScreenLambda1) as AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit

  /**
   * INTERNAL
   */
  internal var lambda2: AnimatedContentScope.(NavBackStackEntry, Composer, Int) ->
      Unit =
      composableLambdaInstance(-1_297_337_499, false,
      DashboardScreenLambda2) as AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit
}
