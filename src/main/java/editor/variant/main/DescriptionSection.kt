/*
 * Draws the trailing part of the level-name row: the form's variant option summary, when it has
 * text, followed by a chevron from the icon scope.
 */
package editor.variant.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.form.NavigableFormSectionIconScope
import app.product.form2.ProductVariantForm

@Composable
internal fun NavigableFormSectionIconScope.description(
    productVariantForm: ProductVariantForm
) {
    // takeIf maps an empty summary to null, so "" draws no Text at all while the chevron is still
    // drawn with its 4dp start padding.
    val text = productVariantForm.variantOptionSummary.takeIf { it.isNotEmpty() }

    if (text != null) {
        Text(text = text)
    }

    chevronIcon(modifier = Modifier.padding(start = 4.dp))
}
