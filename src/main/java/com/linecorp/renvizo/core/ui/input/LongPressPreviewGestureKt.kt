/*
 * Adds the long-press preview gesture, backed by its element and node, to the modifier chain.
 */
package com.linecorp.renvizo.core.ui.input

import androidx.compose.ui.Modifier

internal fun Modifier.longPressPreviewGesture(
    enabled: Boolean,
    onValueChange: (Boolean) -> Unit
): Modifier = then(
    LongPressPreviewGestureInputElement(enabled, onValueChange)
)
