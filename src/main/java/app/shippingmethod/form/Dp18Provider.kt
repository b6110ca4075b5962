/*
 * Factory for a float state that starts at 18f; each call returns a new, independent state.
 */
package app.shippingmethod.form

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

internal class Dp18Provider : () -> MutableFloatState {
    override fun invoke(): MutableFloatState {
        return mutableFloatStateOf(18f)
    }
}
