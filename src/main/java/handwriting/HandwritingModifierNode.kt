/*
 * Measures the wrapped content against constraints grown by twice the padding on each axis, then
 * reports the content size minus that padding. LayoutPlacementBlock then places the content so it
 * overhangs the node equally on every side.
 */
package handwriting

import androidx.compose.foundation.text.handwriting.a_2
import androidx.compose.ui.layout.LayoutModifierNode
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

class HandwritingModifierNode(
    onHandwritingSlopExceeded: () -> Boolean,
) : StylusHandwritingNode(onHandwritingSlopExceeded),
    LayoutModifierNode {
    override val shouldAutoInvalidate: Boolean
        get() = true

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val hPad = a_2.a().roundToPx()
        val vPad = a_2.b().roundToPx()
        val placeable =
            measurable.measure(
                constraints.offset(hPad * 2, vPad * 2),
            )
        // Example: hPad 6 px and a 120 px wide placeable give a width of 108, leaving 6 px of
        // overhang on the left and on the right.
        val width = placeable.width - hPad * 2
        val height = placeable.height - vPad * 2
        return layout(width, height, placementBlock = LayoutPlacementBlock(placeable, hPad, vPad))
    }
}
