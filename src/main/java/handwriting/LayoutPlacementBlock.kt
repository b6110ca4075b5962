/*
 * Offsets a measured child by minus the padding so that it extends past its parent's bounds.
 */
package handwriting

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

/**
 * Places the content shifted back by the padding on each side.
 */
class LayoutPlacementBlock(
    private val placeable: Placeable,
    private val horizontalPadding: Int,
    private val verticalPadding: Int,
) : (PlacementScope) -> Unit {
    override fun invoke(placementScope: PlacementScope) {
        with(placementScope) {
            // In right-to-left layouts placeRelative mirrors x, but the overhang is equal on both
            // sides, so the child still lands at -horizontalPadding.
            placeable.placeRelative(
                -horizontalPadding,
                -verticalPadding,
                zIndex = 0f,
            )
        }
    }
}
