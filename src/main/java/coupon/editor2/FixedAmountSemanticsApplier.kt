package coupon.editor2

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.errorDescription
import u2.v_2

class FixedAmountSemanticsApplier(
    private val state: GalvoLixState,
    private val context: Context,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Tags the node as DiscountFixedAmount and attaches the current error description for that
     * field, read from the cart.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        v_2.j0(semantics, "DiscountFixedAmount")
        val error = errorDescription(state.cart[CouponFormField.DiscountFixedAmount], context)
        v_2.p(semantics, error)
    }
}
