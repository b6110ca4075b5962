/*
 * Holds fixed composable lambdas for a product listing's empty and loading states: an image, two
 * text lines, an icon-and-label button body, and skeleton blocks. Each lambda is stored once in a
 * backticked val. A getter-only property returns that same instance on every read, so all callers
 * share one lambda object. Receiver types limit where each block can be called.
 */
package product.listing.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.product.di.DrawableIds
import app.product.di.TextIds
import app.ui.component.ButtonRowScope
import app.ui.layout.Image
import scope.AppBarScope
import scope.PlaceholderScope
import skeleton.placeholder

// Shared composable content for the product listing placeholder.
object PlaceholderSingletons {
  // The same contents under the names that the product placeholders (PlaceholderComposables) read.
  val emptyListImage get() = `lambda-1`
  /**
   * This entry and learnMoreMessage take no receiver, so any composable can call them.
   */
  val emptyListMessage get() = `lambda-2`
  val learnMoreMessage get() = `lambda-3`
  val ctaButtonLabel get() = `lambda-4`
  val spacerContent get() = `lambda-5`
  val productTitleContent get() = `lambda-6`
  val priceContent get() = `lambda-7`

  /**
   * Needs a PlaceholderScope receiver, so it can only be invoked inside that scope.
   */
  val `lambda-1`: @Composable PlaceholderScope.() -> Unit = {
    Image(painterResource(DrawableIds.placeholderImage), null)
  }
  val `lambda-2`: @Composable () -> Unit = {
    Text(stringResource(TextIds.placeholderTitle))
  }
  val `lambda-3`: @Composable () -> Unit = {
    Text(stringResource(TextIds.placeholderDescription))
  }
  /**
   * Emits the icon, the spacer and then the label in that order. leadingIconSpacer comes from the
   * ButtonRowScope receiver. The icon's contentDescription is null.
   */
  val `lambda-4`: @Composable ButtonRowScope.() -> Unit = {
    Icon(painterResource(DrawableIds.buttonIcon), null)
    leadingIconSpacer()
    Text(stringResource(TextIds.buttonLabel))
  }
  // Rounded full-width bar drawn as a loading skeleton.
  val `lambda-5`: @Composable () -> Unit = {
    Spacer(
      Modifier.clip(RoundedCornerShape(4.dp)).fillMaxWidth().placeholder(true)
    )
  }
  // Blank text that reserves the width of a line while loading.
  val `lambda-6`: @Composable AppBarScope.() -> Unit = {
    Text(
      remember { " ".repeat(50) },
      Modifier.placeholder(true)
    )
  }
  /**
   * Same pattern as `lambda-6`, but with 35 spaces instead of 50, so the price skeleton is
   * narrower than the title. remember keeps one string across recompositions.
   */
  val `lambda-7`: @Composable AppBarScope.() -> Unit = {
    Text(
      remember { " ".repeat(35) },
      Modifier.placeholder(true)
    )
  }
}
