/*
 * Records the right edge of position 0 and the left edge of position 1, in root pixels, from their
 * layout coordinates. Every other index leaves both offsets untouched.
 */
package app.otp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class PinOffsetListener(
    private val index: Int,
    private val startOffset: MutableState<Float?>,
    private val endOffset: MutableState<Float?>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(it: LayoutCoordinates) {
        val x = it.positionInRoot().x
        when (index) {
            0 -> startOffset.value = x + it.size.width
            1 -> endOffset.value = x
        }
    }
}
