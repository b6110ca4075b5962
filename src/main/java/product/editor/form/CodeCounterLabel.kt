/*
 * Composable counter label for the product code field, rebuilt from the form's stored code text
 * whenever the composer does not skip it.
 */
package product.editor.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.product.form2.ProductForm
import material.Text

/**
 * Shows the stored code length followed by "/2-30". For example, 5 characters gives
 * "5/2-30". The 30 matches the limit in CodeChangeHandler.
 */
internal class CodeCounterLabel(
    private val form: ProductForm,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the flag test matches and the composer reports skipping.
        // Otherwise the label is recomputed from the current form state, so a skipped pass keeps
        // the previous count on screen.
        if (changed and 0x0b == 0x02 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    0x31532d7b,
                    changed,
                    -0x1,
                    "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ProductEditorFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductEditorFormScreen.kt:480)",
                )
            }
            // String.length counts UTF-16 chars, so an emoji stored as a surrogate pair adds 2.
            // For example, a code of two letters plus one such emoji shows 4/2-30.
            Text(
                "${form.codeField.text.length}/2-30",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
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
