package dashboard.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Returns a semantics block that applies text to its receiver as its content description.
 */
private fun contentDescriptionSemantics(text: String): SemanticsPropertyReceiver.() -> Unit =
    {
        contentDescription = text
    }
