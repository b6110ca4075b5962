/*
 * Draws the content, then strokes an open outline over it along the top edge, the start corners
 * and side, and the bottom edge. The right side stays open. Radii come from topStart and
 * bottomStart, with every edge inset by half the stroke width.
 */
package ui.form

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class DrawRoundedStartOutline(
    private val padding: CornerBasedShape,
    private val strokeWidth: Dp,
    private val brush: Brush,
) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        p1.run {
            // Each corner size is resolved against the drawn size and this density.
            val topPadding = padding.topStart.toPx(size, this)
            val bottomPadding = padding.bottomStart.toPx(size, this)
            // With a 2 px stroke this is 1 px, so edges sit at y 1 and height minus 1.
            val strokePadding = strokeWidth.toPx() / 2f

            // Example: width 200, height 48, radii 8, stroke 2. The top runs from (200, 1) to (9,
            // 1).
            val outline = Path()
            outline.moveTo(size.width, strokePadding)
            outline.lineTo(topPadding + strokePadding, strokePadding)

            // Draw rounded corner by using addArc
            outline.addArc(
                Rect(
                    center = Offset(topPadding + strokePadding, topPadding + strokePadding),
                    radius = topPadding,
                ),
                -90f,
                -90f,
            )

            // Left, vertical line
            outline.relativeLineTo(
                0f,
                size.height - (topPadding + bottomPadding + 2 * strokePadding),
            )
            // Draw rounded corner by using addArc
            outline.addArc(
                Rect(
                    center = Offset(
                        bottomPadding + strokePadding,
                        size.height - bottomPadding - strokePadding,
                    ),
                    radius = bottomPadding,
                ),
                90f,
                90f,
            )

            // Bottom, horizontal line
            outline.moveTo(bottomPadding + strokePadding, size.height - strokePadding)
            // The bottom extends to the full width, leaving the end side open.
            outline.lineTo(size.width, size.height - strokePadding)

            // Content is drawn first so the outline lands on top of it.
            drawContent()
            drawPath(
                path = outline,
                brush = brush,
                style = Stroke(width = strokeWidth.toPx()),
            )
        }
    }
}
