package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A decorative image of the kit's placeholders. */
@Composable
fun Image(painter: Painter, contentDescription: String?) = androidx.compose.foundation.Image(painter, contentDescription)

/** The image in the decompiled form (bit 2 of `default` and up leave the modifier, alignment, scale, alpha and filter out). */
fun Image(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: androidx.compose.ui.Alignment?,
    contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
) = composer.call {
    androidx.compose.foundation.Image(
        painter, contentDescription, if (default and 4 != 0) Modifier else modifier ?: Modifier,
        alignment ?: androidx.compose.ui.Alignment.Center, contentScale ?: androidx.compose.ui.layout.ContentScale.Fit,
        if (default and 32 != 0) 1f else alpha, colorFilter,
    )
}

/** An empty line of space in a list, as tall as its modifier makes it. */
@Composable
fun LineSpacing(modifier: Modifier = Modifier) = Spacer(modifier)

object SpacingModifiers {
    /** The room left under a list's last row, so that the floating button covers none of it. */
    fun bottomSpacing(modifier: Modifier): Modifier = modifier.height(88.dp)
}

/** foundation's MutatePriority under its short name (the sheet's mutator mutex). */
typealias i0_2 = androidx.compose.foundation.MutatePriority

/** foundation's Image under its short name (v.c0_2: a is Image(painter, ...)). */
typealias c0_2 = v.c0_2
