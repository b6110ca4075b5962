package app.ui.border

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** foundation's border under the name that the PIN code field calls. */
fun Modifier.outlined(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
