/*
 * Builds the variant-value sheet's required label as a single annotated Text, so the resource
 * string and the asterisk render together.
 */
package editor.variant.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.ui.AppColors
import productres.R

// Label text followed by a colored required-field asterisk.
internal val VariantValueRequiredMarkLambda: @Composable () -> Unit = {
  Text(
    buildAnnotatedString {
      append(stringResource(R.string.variant_value_required))
      // Only the asterisk span gets paletteColor35; the text appended before it keeps the Text's
      // default color.
      withStyle(SpanStyle(color = AppColors.paletteColor35)) {
        append("*")
      }
    }
  )
}
