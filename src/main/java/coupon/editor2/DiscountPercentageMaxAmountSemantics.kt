/*
 * Gives the percentage upper-limit input its accessibility semantics: a fixed test tag, plus an
 * error description joined from whatever errors the editor's cart holds for that field.
 */
package coupon.editor2

import android.content.Context

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.testTag
import coupon2.CouponFormField
import coupon.editor.GalvoLixState
import error.joinMessages

internal class DiscountPercentageMaxAmountSemantics(
    private val editor: GalvoLixState,
    private val field: CouponFormField.DiscountPercentageMaxAmount,
    private val context: Context,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "DiscountPercentageMaxAmount"

        val errors =
            editor.cart[field]
        // If the cart has no entry for the field, orEmpty passes an empty collection on to
        // joinMessages.
        semantics.error(errors.orEmpty().joinMessages(context))
    }
}
