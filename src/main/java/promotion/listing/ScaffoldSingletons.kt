package promotion.listing

import androidx.compose.runtime.Composable
import scope.ScaffoldSlotScope

// Default, empty slot content of the listing scaffold.
internal object ScaffoldSingletons {
  /**
   * The empty default makes the slot draw nothing unless a caller passes content.
   */
  @JvmField
  var lambda1: @Composable ScaffoldSlotScope.() -> Unit = {}

  fun `getLambda-1`() = lambda1
}
