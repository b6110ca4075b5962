/*
 * Sets a fixed content description on a semantics receiver, usable as a semantics block that gives
 * accessibility services a label.
 */
package dashboard.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SemanticsLabel(
    private val label: String,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.contentDescription = label
    }
}
