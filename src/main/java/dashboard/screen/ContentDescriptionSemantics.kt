/*
 * Semantics block that sets the receiver's contentDescription to the given label, which
 * accessibility services read.
 */
package dashboard.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private class ContentDescriptionSemantics(
    private val label: String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.contentDescription = label
    }
}
