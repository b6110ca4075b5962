package app.ui.style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a list row's placeholder pieces are drawn: their corner shape and the icon's size. */
class ListItemStyle(val shape: Shape, val iconSize: Dp) {
    companion object {
        val default = ListItemStyle(RoundedCornerShape(4.dp), 20.dp)
    }
}
