/*
 * Each invoke creates a new MutableState starting at DragState.NotStarted, so no state is shared
 * between calls.
 */
package ui.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

internal object NotStartedStateFactory : Function0<MutableState<DragState>> {
    override fun invoke(): MutableState<DragState> = mutableStateOf(DragState.NotStarted)
}
