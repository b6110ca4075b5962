/*
 * Factory for a Boolean state that starts as true; every call returns a new state object.
 */
package app.shippingmethod.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class RememberTrueState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
