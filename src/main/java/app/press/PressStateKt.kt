/*
 * Exposes whether an InteractionSource is currently pressed as Compose State. A coroutine collects
 * the source's interactions and keeps each Press that has not yet been released or cancelled. The
 * state is true while any remain, so overlapping presses stay pressed until the last one ends.
 */
package app.press

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
public fun InteractionSource.collectIsPressedAsState(): androidx.compose.runtime.State<kotlin.Boolean> {
    val isPressed = remember { mutableStateOf(false) }

    // Keyed on the source, so a new source restarts collection with an empty list.
    LaunchedEffect(this) {
        val pressInteractions = mutableListOf<PressInteraction.Press>()
        interactions.collect {
            when (it) {
                is PressInteraction.Press -> {
                    pressInteractions.add(it)
                }
                is PressInteraction.Release -> {
                    pressInteractions.remove(it.press)
                }
                is PressInteraction.Cancel -> {
                    pressInteractions.remove(it.press)
                }
            }
            isPressed.value = pressInteractions.isNotEmpty()
        }
    }
    return isPressed
}
