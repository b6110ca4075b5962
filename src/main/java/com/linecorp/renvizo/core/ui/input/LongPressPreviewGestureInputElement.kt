/*
 * Describes the preview gesture as a modifier element: create builds the node once, and because
 * data-class equality covers both properties, any differing element makes update copy them into
 * the existing node.
 */
package com.linecorp.renvizo.core.ui.input

import androidx.compose.ui.node.ModifierNodeElement

internal data class LongPressPreviewGestureInputElement(
    private val enabled: Boolean,
    private val onValueChange: (Boolean) -> Unit,
) : ModifierNodeElement<LongPressPreviewGestureInputNode>() {
    override fun create(): LongPressPreviewGestureInputNode {
        return LongPressPreviewGestureInputNode(enabled, onValueChange)
    }

    override fun update(node: LongPressPreviewGestureInputNode) {
        node.enabled = enabled
        node.onValueChange = onValueChange
    }
}
