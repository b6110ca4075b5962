package product.editor.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.product.di.TextIds
import androidx.compose.foundation.layout.ColumnScope

object SelectorComposables {
	/**
	 * Composable content with an ColumnScope receiver that renders only the selector title.
	 */
	val content: @Composable ColumnScope.() -> Unit = {
		Text(
			text = stringResource(id = TextIds.categorySelectorTitle),
		)
	}
}
