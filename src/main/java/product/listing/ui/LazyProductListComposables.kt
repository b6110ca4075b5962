/*
 * Holds stored composable lambdas used as lazy-list item content and as a button label. They
 * include a header placeholder with bottom padding, a placeholder product row, bottom line spacing
 * and the list button's text resource.
 */
package product.listing.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.product.di.TextIds
import app.promotion2.ListHeaderPlaceholder
import app.ui.layout.LineSpacing
import app.ui.layout.SpacingModifiers

internal object LazyProductListComposables {
	/** The object under the decompiled callers' INSTANCE name. */
	val Instance: LazyProductListComposables get() = this

	/**
	 * The 8 dp bottom padding separates the header placeholder from the rows that follow.
	 */
	val spacerItemContent: @Composable LazyItemScope.() -> Unit =
		{
			ListHeaderPlaceholder(
				modifier = Modifier.padding(bottom = 8.dp),
			)
		}

	/**
	 * The Int argument is the item index, but it is ignored, so every index draws the same
	 * placeholder row.
	 */
	val dividerItemContent: @Composable LazyItemScope.(Int) -> Unit =
		{
			ProductListItemPlaceholder()
		}

	/**
	 * Draws the same bottom LineSpacing as spacerLastItemContent.
	 */
	val spacerOnlyItemContent: @Composable LazyItemScope.() -> Unit =
		{
			LineSpacing(modifier = SpacingModifiers.bottomSpacing(Modifier))
		}

	/**
	 * Has no receiver scope, so it fits any slot that expects plain composable content.
	 */
	val buttonTextContent: @Composable () -> Unit =
		{
			Text(
				text = stringResource(TextIds.listButtonLabel),
			)
		}

	val spacerLastItemContent: @Composable LazyItemScope.() -> Unit =
		{
			LineSpacing(
				modifier = SpacingModifiers.bottomSpacing(Modifier),
			)
		}
}
