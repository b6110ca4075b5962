/*
 * Calls onClick, optionally after a delay, each time a press-driven counter changes to a non-zero
 * value, and lays an empty box over the caller's content. The private extension feeds the source's
 * interactions through InteractionCollector into a remembered counter. The composable keys an
 * effect on that counter, and the same source reaches the content inside a SnackbarInteraction.
 */
package app.ui.component

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.delay

@Composable
fun ClickInteractionInterceptor(
    onClick: () -> Unit,
    delay: Long = 0L,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable (interaction: SnackbarInteraction) -> Unit,
) {
    val pressCount by interactionSource.collectIsPressedAsContinuousState()

    // Each new count restarts this effect and cancels a pending delay, so a burst of interactions
    // yields one onClick, delay ms after the last.
    LaunchedEffect(pressCount) {
        // The count never falls, so this only skips the run before any press.
        if (pressCount != 0) {
            if (delay > 0L) {
                delay(delay)
            }

            onClick()
        }
    }

    ConstraintLayout(modifier = Modifier.wrapContentSize()) {
        val (overlayRef, contentRef) = createRefs()

        Box(
            modifier = Modifier.constrainAs(contentRef, ParentConstraints)
        ) {
            content(
                SnackbarInteraction(interactionSource = interactionSource),
            )
        }

        // Empty box laid over the bounds of the content
        Box(
            modifier = Modifier.constrainAs(overlayRef, remember(contentRef) { AnchoredConstraints(contentRef) })
        ) {}
    }
}

/**
 * Returns a counter that grows by one for every interaction emitted while a press on the given
 * [InteractionSource] is held.
 */
@Composable
private fun InteractionSource.collectIsPressedAsContinuousState(): State<Int> {
    // Not keyed, so the count survives a change of source.
    val pressCount = remember { mutableStateOf(0) }

    // A new source restarts collection with an empty press list.
    LaunchedEffect(this) {
        val interactions = mutableListOf<PressInteraction.Press>()

        this@collectIsPressedAsContinuousState.interactions.collect(
            InteractionCollector(
                interactions = interactions,
                pressCount = pressCount
            )
        )
    }

    return pressCount
}
