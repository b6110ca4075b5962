package app.dashboard2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared composable lambda whose key matches the traceEventStart call in
 * DashboardFragmentContentLambda.
 */
public object DashboardFragmentSingletons {
  /**
   * INTERNAL
   */
  internal var lambda1: (Composer, Int) -> Unit =
      composableLambdaInstance(1_977_855_339, false,
      DashboardFragmentContentLambda) as (Composer, Int) -> Unit
}
