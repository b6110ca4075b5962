/*
 * Fills the body of the values row with a spacer from the content scope, followed by the animated
 * tag list.
 */
package editor.variant.main

import androidx.compose.runtime.Composable
import ui.form.NavigableFormSectionContentScope
import app.product.form2.ProductVariantForm

@Composable
internal fun NavigableFormSectionContentScope.TagsSection(
    productVariantForm: ProductVariantForm
) {
    // Called first so the tags are separated from the row title instead of sitting directly under
    // it.
    titleSpacer()
    TagsAnimatedContent(productVariantForm)
}
