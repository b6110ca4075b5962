/*
 * Sets the start-time field's semantics. It always sets the TimeStarted test tag and adds an error
 * description only when state.cart holds a TimeStarted entry.
 */
package coupon.editor2

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.testTag
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.errorMessages

internal class TimeStartedSemanticsApplier(
    private val state: GalvoLixState,
    private val context: Context
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "TimeStarted"
        // Because of this guard, a field with no stored error gets no error property at all, so it
        // is not marked as being in error.
        if (state.cart.containsKey(CouponFormField.TimeStarted)) {
            semantics.error(errorMessages(state.cart[CouponFormField.TimeStarted], context))
        }
    }
}
