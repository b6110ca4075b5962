package product.editor.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import c0.f_2

object SelectorComposables {
	/**
	 * Composable content with an f_2 receiver that renders only the selector title.
	 */
	val content: @Composable f_2.() -> Unit = {
		Text(
			text = stringResource(id = TextIds.categorySelectorTitle),
		)
	}
}
