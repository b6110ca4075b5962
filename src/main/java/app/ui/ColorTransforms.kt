package app.ui

import androidx.compose.ui.graphics.Color

/** The colour transforms that system bar colours go through before they are applied. */
object ColorTransforms {
    /** Leaves the colour as it is. */
    fun identityTransform(): (Color) -> Color = { it }
}
