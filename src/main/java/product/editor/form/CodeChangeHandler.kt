package product.editor.form

import app.product.form2.ProductForm
import app.ui.limitLength
import com.linecorp.renvizo.core.model.data.product.form.ProductFormError
import textinput.ListingScreenState

internal class CodeChangeHandler(
    private val form: ProductForm,
    private val field: ProductFormError.Field.CodeField,
) : Function1<ListingScreenState, Unit> {
    /**
     * Compares the untrimmed text with the stored code, then stores it cut to 30
     * characters.
     */
    override fun invoke(tf: ListingScreenState) {
        val formattedValue = limitLength(tf, 30)
        if (tf.text != form.codeField.text) {
            form.optionValidator.remove(field)
        }
        form.setCodeField(formattedValue)
    }
}
