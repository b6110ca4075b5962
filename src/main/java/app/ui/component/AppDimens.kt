package app.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The kit's sizes that screens read by name. */
object AppDimens {
    /** A placeholder's icon (an empty or failed list). */
    val placeholderIconSize: Dp = 64.dp
}
