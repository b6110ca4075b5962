package app.mypayment.juristic

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.Measured
import kotlin.math.roundToInt

/**
 * Returns the value held by [state], rounded to the nearest integer.
 */
internal class StateIndexLambda(private val state: MutableFloatState) : (Measured) -> Int {
    /**
     * Throws if the state holds NaN. Ties round upward, so 2.5f gives 3.
     */
    override fun invoke(measured: Measured): Int = state.floatValue.roundToInt()
}
