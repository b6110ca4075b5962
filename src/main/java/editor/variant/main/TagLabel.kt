/*
 * Shows a tag's value2 as its label text, with no formatting applied here.
 */
package editor.variant.main

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.product.form2.VariantLevelMetaFormState

@Composable
internal fun TagLabel(
    levelMeta: VariantLevelMetaFormState
) {
    Text(
        text = levelMeta.value2
    )
}
