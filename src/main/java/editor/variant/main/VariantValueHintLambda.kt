/*
 * Hint content for the variant-value sheet, rendering the variant_value_hint string resource as
 * Text.
 */
package editor.variant.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import productres.R

internal val VariantValueHintLambda: @Composable () -> Unit = {
  Text(stringResource(R.string.variant_value_hint))
}
