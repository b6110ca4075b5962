package app.ui.component

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp

/** The round shape and ripple of the app's icon buttons (RenviZoIconButton). */
object RenviZoIconButtonDefaults {
    val shape = CircleShape
    val rippleRadius = 20.dp
}
