package app.mypayment.juristic

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.Measured
import kotlin.math.roundToInt

/**
 * Returns the value held by [state], rounded to the nearest integer.
 */
internal class StateCountLambda(private val state: MutableFloatState) : (Measured) -> Int {
    /**
     * NaN state throws. Halves round toward positive infinity, e.g. -2.5f gives -2.
     */
    override fun invoke(measured: Measured): Int = state.floatValue.roundToInt()
}
