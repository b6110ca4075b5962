/*
 * Holds reusable composable lambdas for the promotion list's loading and animated-text states.
 * Each sits in a mutable field paired with a getter that returns its current value.
 */
package promotion.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.promotion2.ListHeaderPlaceholder
import app.promotion2.PromotionListPlaceholderItem
import promotion.resources.PromotionStrings

// Shared composable lambdas of the promotion list.
internal object LazyPromotionListSingletons {
  @JvmField
  var lambda1: @Composable () -> Unit = {
    Text(text = stringResource(PromotionStrings.loadingText))
  }

  fun `getLambda-1`() = lambda1

  @JvmField
  var lambda2: @Composable AnimatedContentScope.(String) -> Unit = { targetState ->
    Text(text = targetState, overflow = TextOverflow.Ellipsis, maxLines = 1)
  }

  fun `getLambda-2`() = lambda2

  @JvmField
  var lambda3: @Composable LazyItemScope.() -> Unit = {
    ListHeaderPlaceholder(modifier = Modifier.padding(bottom = 8.dp))
  }

  fun `getLambda-3`() = lambda3

  @JvmField
  var lambda4: @Composable LazyItemScope.(Int) -> Unit = {
    PromotionListPlaceholderItem()
  }

  fun `getLambda-4`() = lambda4
}
