/*
 * Produces a new MutableState<String?> holding null each time it is invoked, so callers never
 * share one state through it.
 */
package dashboard.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object StringStateFactory : Function0<MutableState<String?>> {

    override fun invoke(): MutableState<String?> {
        val noSelection: String? = null
        val state = mutableStateOf(value = noSelection)
        return state
    }
}
