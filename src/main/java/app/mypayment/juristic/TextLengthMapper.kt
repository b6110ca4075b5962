package app.mypayment.juristic

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt

/** Returns the stored text height, rounded to an Int. */
private class TextLengthMapper(
    private val state: MutableFloatState,
) : Function1<Density, Int> {
    /**
     * Density is ignored. The stored height is only rounded, so 47.6 becomes 48.
     */
    override fun invoke(density: Density): Int = state.floatValue.roundToInt()
}
