/*
 * Handles edits to the terms field. Any change to the text clears the stored terms error, and the
 * new value is stored after limitLength(2_000).
 */
package coupon.editor2

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.limitLength
import coupon.editor.GalvoLixState
import coupon2.CouponFormField

internal class TermsTextChangeHandler(
    private val state: GalvoLixState
) : (TextFieldValue) -> Unit {

    override fun invoke(tfv: TextFieldValue) {
        // Only the text is compared, so moving the cursor or selection keeps the error, while
        // typing one letter removes it.
        if (state.note.text != tfv.text) {
            state.cart.remove(CouponFormField.TermsAndConditions)
        }

        state.note = tfv.limitLength(2_000)
    }
}
