/*
 * Text-button content for the variant-value sheet, rendering variant_text_button, the same
 * resource the variant-name sheet's text button uses.
 */
package editor.variant.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import productres.R

internal val VariantValueTextButtonLambda: @Composable ButtonRowScope.() -> Unit = {
  Text(stringResource(R.string.variant_text_button))
}
