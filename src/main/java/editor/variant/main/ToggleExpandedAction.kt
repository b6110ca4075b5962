/*
 * Returns a callback that inverts the boolean in visibleState each time it runs, so true becomes
 * false and false becomes true.
 */
package editor.variant.main

import androidx.compose.runtime.MutableState

internal fun ToggleExpandedAction(
    visibleState: MutableState<Boolean>
): () -> Unit = {
    visibleState.value = visibleState.value.not()
}
