package promotion.detail

import androidx.compose.runtime.Composable
import app.ui.component.CircularProgressIndicator

/**
 * One shared lambda instance, so callers get the same reference each time.
 */
object EffectsSingletons {
  // Full-screen loading indicator shown while effects are loading.
  val loadingIndicator: @Composable () -> Unit = {
    CircularProgressIndicator(isOverlay = true)
  }
}
