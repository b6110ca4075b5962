/*
 * Composable slot content that renders the description field's validation message as text.
 * errorStringOf reads the message from the form's option validator for the description field.
 * DescriptionChangeHandler removes that entry whenever the raw input differs from the stored
 * description, so after an edit the message reflects the validator without it.
 */
package product.editor.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.product.form2.ProductForm
import com.linecorp.renvizo.core.model.data.product.form.ProductFormError
import feature.product.util.errorStringOf
import material.Text
import threadSearchDao.BannerVisibilityScope

internal class DescriptionTextFieldContent(
    private val form: ProductForm,
    private val field: ProductFormError.Field.DescriptionField,
) : Function3<BannerVisibilityScope, Composer, Int, Unit> {
    override fun invoke(formTextField: BannerVisibilityScope, composer: Composer, changed: Int) {
        // Start and end trace events are each emitted only while a trace is in progress, and they
        // wrap the Text call.
        if (isTraceInProgress()) {
            traceEventStart(
                -0x532ba8d9,
                changed,
                -0x1,
                "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ProductEditorFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductEditorFormScreen.kt:438)",
            )
        }
        // No skip check guards this body, so the Text is rebuilt on each invocation.
        Text(
            composer.call { errorStringOf(
                form.optionValidator,
                field,
                composer,
                ProductFormError.Field.DescriptionField.BITS shl 0x03,
            ) },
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
