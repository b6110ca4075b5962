/*
 * Stores product name input in the form through limitLength with a limit of 100. It drops the name
 * field's validation error whenever the raw input differs from the stored name.
 */
package product.editor.form

import app.product.form2.ProductForm
import app.ui.limitLength
import com.linecorp.renvizo.core.model.data.product.form.ProductFormError
import textinput.ListingScreenState

internal class NameChangeHandler(
    private val form: ProductForm,
    private val field: ProductFormError.Field.ProductNameField,
) : Function1<ListingScreenState, Unit> {
    override fun invoke(tfv: ListingScreenState) {
        val formattedValue = limitLength(tfv, 100)
        if (form.nameField.text != tfv.text) {
            form.optionValidator.remove(field)
        }
        form.setNameField(formattedValue)
    }
}
