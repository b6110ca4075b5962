package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** How the chat's input panels (the sticker panel) slide in and out and resize as they do. */
object PanelAnimationSpecs {
    val slideSpec: FiniteAnimationSpec<IntOffset> = tween(durationMillis = 250)
    val resizeSpec: FiniteAnimationSpec<IntSize> = tween(durationMillis = 250)
}
