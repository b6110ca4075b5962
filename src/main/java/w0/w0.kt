package w0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** material-icons' rounded up arrow under its short name (scroll to the top). */
object a_2 {
    fun a(set: Icons.Rounded): ImageVector = set.KeyboardArrowUp
}
