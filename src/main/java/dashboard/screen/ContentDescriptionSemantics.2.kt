package dashboard.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import u2.v_2

/**
 * Returns a semantics block that applies text to its receiver through v_2.b0.
 */
private fun contentDescriptionSemantics(text: String): SemanticsPropertyReceiver.() -> Unit =
    {
        v_2.b0(this, text)
    }
