package theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** The shadow under a screen's header (app bar and whatever sits under it). */
fun Modifier.appBarShadow(): Modifier = shadow(4.dp)
