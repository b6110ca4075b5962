/*
 * Supplies a semantics block for the start-time field. It marks the node in error, using messages
 * joined from the editor's cart.
 */
package coupon.editor2

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.joinMessages

class TimeStartedSemantics(
    private val editorState: GalvoLixState,
    private val context: Context
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyStartedSemantics(semantics)
    }

    private fun applyStartedSemantics(semantics: SemanticsPropertyReceiver) {
        // Reads the cart entry under CouponFormField.VisibleAtStorefront. It sets error on every
        // call, without checking whether that key is present.
        semantics.error(
            joinMessages(
                editorState.cart[CouponFormField.VisibleAtStorefront],
                context
            )
        )
    }
}
