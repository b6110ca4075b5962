/*
 * A single shared semantics block that tags a node "VisibleAtStorefront" so tests can find it. It
 * sets no other property.
 */
package coupon.editor2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

object VisibleAtStorefrontSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyVisibleSemantics(semantics)
    }

    private fun applyVisibleSemantics(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "VisibleAtStorefront"
    }
}
