package product.editor.form

import app.product.form2.ProductForm
import app.ui.limitLength
import com.linecorp.renvizo.core.model.data.product.form.ProductFormError
import textinput.ListingScreenState

internal class DescriptionChangeHandler(
    private val form: ProductForm,
    private val field: ProductFormError.Field.DescriptionField,
) : Function1<ListingScreenState, Unit> {
    /**
     * Compares the untrimmed text with the stored description, then stores it cut to 2000 characters.
     */
    override fun invoke(tf: ListingScreenState) {
        val formattedValue = limitLength(tf, 2000)
        if (tf.text != form.descriptionField.text) {
            form.optionValidator.remove(field)
        }
        form.setDescriptionField(formattedValue)
    }
}
