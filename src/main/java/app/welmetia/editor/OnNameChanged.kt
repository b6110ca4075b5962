/*
 * Handles each edit of the promotion name, truncating the input to 100 characters before storing
 * it in the form state.
 */
package app.welmetia.editor

import androidx.compose.ui.text.input.TextFieldValue
import app.form.FormState
import app.ui.limitLength
import promotion.PromotionField

internal class OnNameChanged(private val formState: FormState) : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue) {
        // A changed name clears its previous validation error.
        if (formState.promotion.text != textFieldValue.text)
            formState.errorManager.remove(PromotionField.PromotionAttribute.NameAttribute)
        // The error check above compares the untruncated input, so typing past the limit still
        // clears the error.
        val value: TextFieldValue = textFieldValue.limitLength(100)
        formState.setPromotion(value)
    }
}
