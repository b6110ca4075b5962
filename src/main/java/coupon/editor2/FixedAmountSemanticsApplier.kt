/*
 * Semantics block for the fixed-amount field. It sets the test tag DiscountFixedAmount and sets
 * the semantics error to the text that errorDescription builds from the field's cart entry and the
 * context. The lookup is nullable when the field has no entry.
 */
package coupon.editor2

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.errorDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.testTag

class FixedAmountSemanticsApplier(
    private val state: GalvoLixState,
    private val context: Context,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "DiscountFixedAmount"
        val error = errorDescription(state.cart[CouponFormField.DiscountFixedAmount], context)
        semantics.error(error)
    }
}
