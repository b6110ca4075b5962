/*
 * Uses an AnimatedContent transition to switch between an empty-state message and a flow row of
 * tags built from the form's option-1 values.
 */
package editor.variant.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import designsystem.TagFlowRow
import app.product.form2.ProductVariantForm
import res.R

@Composable
internal fun TagsAnimatedContent(
    productVariantForm: ProductVariantForm
) {
    AnimatedContent(
        targetState = productVariantForm.variantOption1Values,
        label = "variant option 1 values visibility"
    ) { tags ->
        when {
            // Only a list with no entries takes this branch; a list with a single value already
            // goes to TagFlowRow.
            tags.isEmpty() -> Text(
                text = stringResource(id = R.string.empty_variant_values)
            )
            else ->
                TagFlowRow {
                    TagFlowRowContent(
                        tags = tags,
                        productVariantForm = productVariantForm
                    )
                }
        }
    }
}
