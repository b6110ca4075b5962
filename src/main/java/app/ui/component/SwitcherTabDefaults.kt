package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Fixed switcher tab styling. Horizontal and vertical padding are both 16.dp.
 */
object SwitcherTabDefaults {
    val selectedColor: Color = Color(4073969370L)
    val unselectedColor: Color = Color(4280693063L)
    val indicatorShape = RoundedCornerShape(8.dp)
    val tabHeight = 46.dp
    val horizontalPadding = 16.dp
    val verticalPadding = 16.dp
    val spacing = 12.dp

    // The bottom snackbar's look reads these too: its text on the selected colour, and its message padding.
    val contentColor: Color = unselectedColor
    val messageVerticalPadding = 14.dp
}
