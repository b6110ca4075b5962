/*
 * Draws the content, then strokes an open outline over it along the top edge, the end corners and
 * side, and the bottom edge. The left side stays open. Corner radii come from the shape's topEnd
 * and bottomEnd, and lines are inset by half the stroke width so the stroke stays within bounds.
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

internal class DrawRoundedEndOutline(
    private val padding: CornerBasedShape,
    private val strokeWidth: Dp,
    private val brush: Brush,
) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        p1.run {
            // CornerSize.toPx resolves each corner against the drawn size and this density.
            val topPadding = padding.topEnd.toPx(size, this)
            val bottomPadding = padding.bottomEnd.toPx(size, this)
            // With a 2 px stroke this is 1 px. Every x or y on an edge is pulled in by it.
            val strokePadding = strokeWidth.toPx() / 2f

            // Example: width 200, height 48, radii 8, stroke 2. The top runs from (0, 1) to (191,
            // 1).
            val outline = Path()
            outline.moveTo(0f, strokePadding)
            outline.lineTo(
                size.width - (topPadding + strokePadding),
                strokePadding,
            )

            // Draw rounded corner by using addArc
            outline.addArc(
                Rect(
                    center = Offset(size.width - (topPadding + strokePadding), topPadding + strokePadding),
                    radius = topPadding,
                ),
                -90f,
                90f,
            )

            // Right, vertical line
            outline.relativeLineTo(
                0f,
                size.height - (topPadding + bottomPadding + 2 * strokePadding),
            )
            // Draw rounded corner by using addArc
            outline.addArc(
                Rect(
                    center = Offset(
                        size.width - (bottomPadding + strokePadding),
                        size.height - bottomPadding - strokePadding,
                    ),
                    radius = bottomPadding,
                ),
                90f,
                -90f,
            )

            // Bottom, horizontal line
            outline.moveTo(size.width - (bottomPadding + strokePadding), size.height - strokePadding)
            // The bottom ends at x 0, leaving the start side unstroked.
            outline.lineTo(0f, size.height - strokePadding)

            // The outline is stroked after the content so it stays on top.
            drawContent()
            drawPath(
                path = outline,
                brush = brush,
                style = Stroke(width = strokeWidth.toPx()),
            )
        }
    }
}
