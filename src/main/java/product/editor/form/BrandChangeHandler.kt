/*
 * Stores brand text input in the product form and drops the brand field's validation error when
 * the text changes. Input longer than 10000 characters is ignored entirely, not cut.
 */
package product.editor.form

import app.product.form2.ProductForm
import com.linecorp.renvizo.core.model.data.product.form.ProductFormError
import textinput.ListingScreenState

internal class BrandChangeHandler(
    private val form: ProductForm,
    private val field: ProductFormError.Field.BrandField,
) : Function1<ListingScreenState, Unit> {
    override fun invoke(tf: ListingScreenState) {
        if (tf.text.length > 10000) {
            return
        }

        if (tf.text != form.brandField.text) {
            form.optionValidator.remove(field)
        }
        form.setBrandField(tf)
    }
}
