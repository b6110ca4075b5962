/*
 * Mirrors an interaction stream into a snapshot list so that it holds only gestures still in
 * progress. A press or drag start is added, and its matching release, stop or cancel removes the
 * original object it points to. Other interaction types are ignored. Composables that read the
 * list recompose as it changes.
 */
package app.ui.component

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [list] filled with the press and drag interactions that are still in progress.
 */
internal class InteractionCollector(private val list: SnapshotStateList<Interaction>) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) = run {
        when (value) {
            is PressInteraction.Press -> {
                list.add(value)
            }

            is PressInteraction.Release -> {
                // Removal matches the exact Press object the release refers to. If that object is
                // not in the list, nothing changes.
                list.remove(value.press)
            }

            is PressInteraction.Cancel -> {
                list.remove(value.press)
            }

            is DragInteraction.Start -> {
                list.add(value)
            }

            is DragInteraction.Stop -> {
                list.remove(value.start)
            }

            is DragInteraction.Cancel -> {
                list.remove(value.start)
            }
        }
        // Gives emit a Unit result, as FlowCollector requires, whatever the when expression
        // evaluates to.
        Unit
    }
}
