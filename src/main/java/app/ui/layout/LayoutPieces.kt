package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A decorative image of the kit's placeholders. */
@Composable
fun Image(painter: Painter, contentDescription: String?) = androidx.compose.foundation.Image(painter, contentDescription)

/** An empty line of space in a list, as tall as its modifier makes it. */
@Composable
fun LineSpacing(modifier: Modifier = Modifier) = Spacer(modifier)

object SpacingModifiers {
    /** The room left under a list's last row, so that the floating button covers none of it. */
    fun bottomSpacing(modifier: Modifier): Modifier = modifier.height(88.dp)
}

/** foundation's MutatePriority under its short name (the sheet's mutator mutex). */
typealias i0_2 = androidx.compose.foundation.MutatePriority
