/*
 * Counts interactions seen while at least one press is held, keeping held presses in a list the
 * caller owns and writing the total into a shared state.
 */
package app.ui.component

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class PressCountingCollector(
    private val interactions: MutableList<PressInteraction.Press>,
    private val pressCount: MutableState<Int>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Release and Cancel drop the press they refer to, and other interaction types leave the
        // list as it is.
        when (value) {
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
        }
        // Example: Press A makes the list [A] and the count goes from 0 to 1, and any other
        // interaction while A is held makes 2. Releasing A empties the list and leaves the count
        // at 2.
        pressCount.value = if (interactions.isNotEmpty()) pressCount.value + 1
        else pressCount.value
    }
}

/** The press-counting collector, under the name its caller builds it by (InteractionCollector.kt's keeps the list of presses and drags). */
internal fun InteractionCollector(interactions: MutableList<PressInteraction.Press>, pressCount: MutableState<Int>): FlowCollector<Interaction> =
    PressCountingCollector(interactions, pressCount)
