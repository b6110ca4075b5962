/*
 * Keeps one composable lambda that draws the loading placeholder filling all available space.
 */
package promotion.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambdas of the horizontal promotion pager.
internal object LazyPromotionListHorizontalPagerSingletons {
  @JvmField
  var lambda1: @Composable () -> Unit = {
    LazyPromotionListLoadingPlaceholder(modifier = Modifier.fillMaxSize())
  }

  /**
   * Returns the field's current value, so reassigning the var changes what callers get.
   */
  fun `getLambda-1`() = lambda1
}
