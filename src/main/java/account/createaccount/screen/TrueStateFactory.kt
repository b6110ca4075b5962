/*
 * Acts as a no-argument function object that returns a new MutableState, set to true, on each
 * call.
 */
package account.createaccount.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object TrueStateFactory : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
