/*
 * Holds reusable composable lambdas for the promotion list's empty-state placeholder: artwork,
 * texts and button content. Each sits in a mutable field read through a matching getter.
 */
package promotion.listing

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import promotion.resources.PromotionResources
import promotion.resources.PromotionStrings
import scope.PlaceholderScope

// Shared composable lambdas of the promotion list placeholder.
internal object PlaceholderSingletons {
  @JvmField
  var lambda1: @Composable PlaceholderScope.() -> Unit = {
    Image(
        painter = painterResource(PromotionResources.placeholderIcon),
        contentDescription = null,
    )
  }

  fun `getLambda-1`() = lambda1

  @JvmField
  var lambda2: @Composable () -> Unit = {
    Text(text = stringResource(PromotionStrings.placeholderText))
  }

  fun `getLambda-2`() = lambda2

  @JvmField
  var lambda3: @Composable () -> Unit = {
    Text(text = stringResource(PromotionStrings.placeholderTitle))
  }

  fun `getLambda-3`() = lambda3

  @JvmField
  var lambda4: @Composable ButtonRowScope.() -> Unit = {
    Icon(painter = painterResource(PromotionResources.buttonIcon), contentDescription = null)
    leadingIconSpacer()
    Text(text = stringResource(PromotionStrings.placeholderButtonText))
  }

  fun `getLambda-4`() = lambda4
}
