/*
 * Composable counter label that shows the stored description length against 2000. That is the same
 * limit DescriptionChangeHandler passes to limitLength.
 */
package product.editor.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.product.form2.ProductForm
import material.Text

internal class DescriptionCounterLabel(
    private val form: ProductForm,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the flag test matches and the composer is skipping. Any other pass
        // recomputes the count from form.descriptionField.
        if (changed and 0x0b == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    0x2160c43a,
                    changed,
                    -0x01,
                    "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ProductEditorFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductEditorFormScreen.kt:432)",
                )
            }
            // The count is String.length of the stored text, so 150 characters reads "150/2000".
            // Because the stored value is measured rather than the raw input, typing past the
            // limit shows the cut length, not the typed length.
            Text(
                "${form.descriptionField.text.length}/2000",
                null,
                0x0L,
                0x0L,
                null,
                null,
                null,
                0x0L,
                null,
                null,
                0x0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                0x1fffe,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
