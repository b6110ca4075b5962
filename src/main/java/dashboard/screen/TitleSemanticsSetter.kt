package dashboard.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics configuration for accessibility support.
 *
 * Sets the given title as semantics information of the element.
 *
 * @param title The title set on the semantics receiver
 */
private class TitleSemanticsSetter(
    private val title: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The title becomes the content description, so accessibility services announce it for
        // this element.
        receiver.contentDescription = title
    }
}
