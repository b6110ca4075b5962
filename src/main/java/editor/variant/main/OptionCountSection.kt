/*
 * Fades the count label in and out with AnimatedVisibility according to checked, then draws the
 * chevron icon.
 */
package editor.variant.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import ui.form.NavigableFormSectionIconScope
import app.product.form2.ProductVariantForm

@Composable
internal fun NavigableFormSectionIconScope.OptionCountSection(
    checked: Boolean,
    productVariantForm: ProductVariantForm
) {
    AnimatedVisibility(visible = checked) {
        OptionCountLabel(productVariantForm)
    }

    // Placed outside AnimatedVisibility, so the chevron is drawn whether or not the count is
    // shown.
    chevronIcon()
}
