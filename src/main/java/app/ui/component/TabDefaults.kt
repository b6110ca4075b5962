package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A minimum height of 48.dp and a 4.dp corner shape for tabs.
 */
object TabDefaults {
    val minHeight: Dp = 48.dp
    val cornerRadius: RoundedCornerShape = RoundedCornerShape(4.dp)
}

/** The height of a tab (TabRowItem): the tabs' minimum height. */
val TabHeight: Dp get() = TabDefaults.minHeight
