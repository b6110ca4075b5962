/*
 * Holds three stored composable lambdas that draw label text: an integer count shown as decimal
 * text, a fixed string resource for the floating button, and a caller-given string kept to one
 * line. Two take an AnimatedContentScope receiver, so they fit as AnimatedContent content.
 */
package product.listing.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.product.di.TextIds
import app.ui.component.ButtonRowScope

internal object FloatingActionButtonComposables {
	/**
	 * Receives the displayed value as its argument, so a count of 12 renders as "12".
	 */
	val countLabelContent: @Composable AnimatedContentScope.(Int) -> Unit =
		{
			Text(
				text = it.toString(),
			)
		}

	val buttonLabelContent: @Composable ButtonRowScope.() -> Unit =
		{
			Text(
				text = stringResource(TextIds.floatingButtonLabel),
			)
		}

	/**
	 * Limits the text to one line and ellipsizes the overflow, so a long string never makes the
	 * label taller.
	 */
	val contentLabelContent: @Composable AnimatedContentScope.(String) -> Unit =
		{
			Text(
				text = it,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
			)
		}
}
