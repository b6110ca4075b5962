/*
 * Renders a count-over-limit text for the option-1 values inside an AnimatedVisibility scope, with
 * 4dp end padding so it does not touch the following chevron.
 */
package editor.variant.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import limits.variantValueLimit
import app.product.form2.ProductVariantForm

@Composable
internal fun AnimatedVisibilityScope.OptionCountLabel(
    productVariantForm: ProductVariantForm
) {
    Text(
        text = buildString {
            // For example, three values and a variantValueLimit.max of 10 give "3/10"; the size is
            // read again on each recomposition.
            append(productVariantForm.variantOption1Values.size)

            append("/")

            append(variantValueLimit.max)
        },
        modifier = Modifier.padding(end = 4.dp)
    )
}
