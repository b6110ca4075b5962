package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A placeholder's look: shimmering in the given colour while [isShimmering]. */
fun Modifier.modifierOf(isShimmering: Boolean, color: Color): Modifier = shimmerPlaceholder(isShimmering, color = color)
