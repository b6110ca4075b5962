package app.promotion2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.AppColors
import app.ui.modifierOf

/**
 * Holds the blank shimmering text shown at the end of the list header placeholder.
 */
internal object ListHeaderSingletons {
  /**
   * Kept in an object so one lambda instance is reused; 10 * 3 = 30 spaces give the shimmer width
   * without readable text.
   */
  val HeaderTitleLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    val scope = remember { " ".repeat(10 * 3) }
    Text(
      text = scope,
      modifier = Modifier.modifierOf(
        isShimmering = true,
        color = AppColors.PaletteColor1
      )
    )
  }
}
