package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Shape

// Compose ui's draw modifiers under the decompiled code's short names: clip (e_2), alpha (a_2), scale (l_2).
object e_2 {
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object a_2 {
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

object l_2 {
    fun a(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)
}

/** Modifier.clip under this package's name. */
fun Modifier.clip(shape: Shape): Modifier = e_2.a(this, shape)
