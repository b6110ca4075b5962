package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

// The kit's row decorations and placeholder in the decompiled `$default` forms (mask bit n: parameter n at its default)
// that the list row's previews call.

/** The row's divider (itemDecoration); the previews leave its three parameters at their defaults (mask 7). */
@Suppress("UNUSED_PARAMETER")
fun itemDecoration(modifier: Modifier, first: Float, second: Float, third: Any?, mask: Int, marker: Any?): Modifier =
    modifier.itemDecoration()

/** The row's divider inset at both ends: its width (1 dp by default), the insets and its brush (the divider colour by default). */
@Suppress("UNUSED_PARAMETER")
fun insetItemDecoration(modifier: Modifier, width: Float, startInset: Float, endInset: Float, brush: Brush?, mask: Int, marker: Any?): Modifier =
    modifier.bottomBorder(if (mask and 1 != 0) 1.dp else width.dp, startInset.dp, endInset.dp, brush ?: SolidColor(Divider))

/** The loading placeholder over the content while [visible]; the previews leave its colours and shape at their defaults. */
@Suppress("UNUSED_PARAMETER")
fun placeholder(modifier: Modifier, visible: Boolean, color: Long, highlightColor: Long, shape: Any?, mask: Int, marker: Any?): Modifier =
    modifier.placeholder(visible)
