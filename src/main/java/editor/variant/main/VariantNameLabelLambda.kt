/*
 * Label content for the variant-name sheet, rendering the variant_name_label string resource as
 * Text.
 */
package editor.variant.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import productres.R

internal val VariantNameLabelLambda: @Composable () -> Unit = {
  Text(stringResource(R.string.variant_name_label))
}
