/*
 * Draw callback that strokes a rounded outline just outside the content bounds, then draws the
 * content. It mirrors which corners use the focused or default flags according to layout
 * direction. The stroke width is read from a State each time it draws.
 */
package ui.form

import androidx.compose.runtime.State
import app.ui.AppColors
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class DrawBorderWithContent(
    private val layoutDirection: LayoutDirection,
    private val dimmed: Boolean,
    private val focusedStart: Boolean,
    private val defaultStart: Boolean,
    private val focusedEnd: Boolean,
    private val defaultEnd: Boolean,
    private val cornerRadius: State<Dp>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        // In RTL the start and end flag pairs swap roles, so the same flags mirror to the opposite
        // physical corners.
        val ltr = this.layoutDirection == LayoutDirection.Ltr
        val startFocused = if (ltr) focusedStart else defaultStart
        val startUnfocused = if (ltr) defaultStart else focusedStart
        val endFocused = if (ltr) focusedEnd else defaultEnd
        val endUnfocused = if (ltr) defaultEnd else focusedEnd
        p1.run {
            // At density 2 this is 3.7 px, and offsetAmount is 7.4. A 100 by 40 px content then
            // gets an outline rect from (-3.7, -3.7) sized 107.4 by 47.4.
            val halfStroke = 1.85.dp.toPx()
            val offsetAmount = 2 * halfStroke
            // The outline is drawn outside the content bounds.
            val outlineRect = Rect(
                Offset(-halfStroke, -halfStroke),
                Size(size.width + offsetAmount, size.height + offsetAmount),
            )
            // RoundRect corners go top-left, top-right, bottom-right, bottom-left. In LTR this
            // maps to defaultStart, focusedStart, focusedEnd and defaultEnd, each turned into a
            // radius by formCornerRadius.
            val outer = RoundRect(
                outlineRect,
                formCornerRadius(startUnfocused),
                formCornerRadius(startFocused),
                formCornerRadius(endFocused),
                formCornerRadius(endUnfocused),
            )
            val outline = Path().also { path ->
                path.addRoundRect(outer)
            }
            // Dimmed outlines use paletteColor1 at 20% alpha, and others use Color.Companion.d().
            // The stroke width is cornerRadius.value converted to pixels at draw time.
            drawPath(
                path = outline,
                color = if (this@DrawBorderWithContent.dimmed) AppColors.paletteColor1.copy(alpha = 0.2f) else Color.Companion.d(),
                style = Stroke(
                    width = this@DrawBorderWithContent.cornerRadius.value.toPx(),
                ),
            )
            // Content is drawn after the outline, so it paints over the inner part of the stroke.
            drawContent()
        }
    }
}
