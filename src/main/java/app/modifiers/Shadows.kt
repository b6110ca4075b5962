package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** A bar's shadow along its bottom edge (the quick filter editor's app bar). */
fun Modifier.bottomShadow(): Modifier = shadow(elevation = 2.dp)
