/*
 * Draws a tag's close icon; its click runs TagClickAction, which calls addVariantValue with the
 * tag's value2 for the Main page tab.
 */
package editor.variant.main

import androidx.compose.runtime.Composable
import designsystem.TagScope
import app.product.form2.ProductVariantForm
import app.product.form2.VariantLevelMetaFormState

@Composable
internal fun TagScope.TagChip(
    productVariantForm: ProductVariantForm,
    levelMeta: VariantLevelMetaFormState
) {
    TagCloseIcon(
        onClick = TagClickAction(productVariantForm, levelMeta)
    )
}
