/*
 * Wraps a MutableInteractionSource and returns that same instance from getInteractionSource.
 */
package app.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource

class SnackbarInteraction (interactionSource: MutableInteractionSource) {
    private val interactionSource: MutableInteractionSource = interactionSource

    fun getInteractionSource(): MutableInteractionSource {
        return interactionSource
    }
}
