/*
 * Supplies a new Compose mutable state, starting at false, on each call.
 */
package onboarding4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FalseStateFactory : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
