/*
 * Button content for the variant-name sheet, rendering the variant_name_button string resource as
 * Text in ButtonRowScope.
 */
package editor.variant.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.component.ButtonRowScope
import productres.R

internal val VariantNameButtonLambda: @Composable ButtonRowScope.() -> Unit = {
  Text(stringResource(R.string.variant_name_button))
}
