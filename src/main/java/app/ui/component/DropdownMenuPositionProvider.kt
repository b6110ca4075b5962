/*
 * Computes where a dropdown popup goes by trying a fixed order of horizontal and vertical
 * placements relative to the anchor and taking the first that fits inside the window. The vertical
 * placements also keep a margin from the top and bottom edges. Each computed bounds is reported
 * through the callback before the offset is returned, and equality covers all three constructor
 * values.
 */
package app.ui.component

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a dropdown popup next to its anchor, shifted by [contentOffset], and tries to keep the
 * popup's content within the bounds of the window.
 *
 * @param onPositionCalculated called once the position of the popup content is calculated with
 * two arguments: the anchor bounds, and the popup content bounds.
 */
private class DropdownMenuPositionProvider
(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPositionCalculated: (IntRect, IntRect) -> Unit
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Minimum distance kept between the popup and the top and bottom window edges
        val verticalMargin = with(density) { 48.dp.roundToPx() }

        val toRight = anchorBounds.left + with(density) { contentOffset.x.roundToPx() }
        val toLeft = anchorBounds.right - with(density) { contentOffset.x.roundToPx() } - popupContentSize.width
        val toDisplayRight = windowSize.width - popupContentSize.width
        // In left-to-right layouts the order is: right of the anchor's left edge, then ending at
        // its right edge, then flush with the window's right side. Right-to-left swaps the first
        // two and ends at the window's left side. Example: in a 1000px window with a 300px popup,
        // an anchor from 800 to 900 and no offset, 800 overflows, so x is 600.
        val x = (if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(toRight, toLeft, toDisplayRight)
        } else {
            sequenceOf(toLeft, toRight, 0)
        }).firstOrNull {
            it >= 0 && it + popupContentSize.width <= windowSize.width
        } ?: toLeft

        val toBottomNested = maxOf(anchorBounds.bottom + with(density) { contentOffset.y.roundToPx() }, verticalMargin)
        val toTopNested = anchorBounds.top - with(density) { contentOffset.y.roundToPx() } - popupContentSize.height
        val toTopCenter = anchorBounds.top - popupContentSize.height / 2
        val toBottomEdge = windowSize.height - popupContentSize.height - verticalMargin
        // Tried in order: below the anchor, above it, centered on its top edge, then resting on
        // the bottom margin. With a 2000px window, a 48px margin at density 1, a 400px popup and
        // an anchor from 1700 to 1750, the popup overflows past 1952 when placed below, so y is
        // 1300. If nothing fits, above is used even if off-screen.
        val y = sequenceOf(toBottomNested, toTopNested, toTopCenter, toBottomEdge)
            .firstOrNull {
                it >= verticalMargin &&
                        it + popupContentSize.height <= windowSize.height - verticalMargin
            } ?: toTopNested

        onPositionCalculated(
            anchorBounds,
            IntRect(
                x,
                y,
                x + popupContentSize.width,
                y + popupContentSize.height
            )
        )
        return IntOffset(x, y)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, " +
                "density=$density, onPositionCalculated=$onPositionCalculated)"
    }
}
