/*
 * Tracks drag, press and focus interactions and animates one alpha toward the value for the most
 * recent interaction that is still active. handleInteraction keeps a stack of active interactions
 * and launches the animation in the caller's scope. draw reads the animated value on each call and
 * paints a circle in the given color, clipped when bounded.
 */
package ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import app.press.DragInteraction
import app.press.FocusInteraction
import app.press.Interaction
import app.press.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws a state layer whose alpha is animated from [RippleAlpha] according to the latest [Interaction].
 */
internal class StateLayer(
    private val bounded: Boolean,
    private val rippleAlpha: () -> RippleAlpha
) {
    /**
     * This is the top interaction that was last targeted, and comparing against it avoids
     * relaunching an animation for the same top.
     */
    private var currentInteraction: Interaction? = null
    private val animatedAlpha = Animatable(0f)
    /**
     * Active interactions are kept in start order, and the last element decides which alpha is
     * shown.
     */
    private val interactions = mutableListOf<Interaction>()

    fun draw(scope: DrawScope, radius: Float, color: Color) {
        val alpha = animatedAlpha.value
        if (alpha > 0f) {
            val colorWithAlpha = color.copy(alpha = alpha)
            if (bounded) {
                with(scope) {
                    // clipRect without arguments clips to the whole draw size, so a large radius
                    // stays inside the bounds.
                    clipRect { drawCircle(colorWithAlpha, radius) }
                }
            } else {
                scope.drawCircle(colorWithAlpha, radius)
            }
        }
    }

    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        val newInteraction = when (interaction) {
            is DragInteraction.Start -> {
                interactions.add(interaction)
                interaction
            }
            is DragInteraction.Stop -> {
                // Removing by the start object also works when it is not on top, so Press, then
                // Focus, then Stop of an earlier drag leaves the order intact; for example, Press,
                // Focus, Release leaves Focus on top and animates to focusedAlpha.
                interactions.remove(interaction.start)
                interactions.lastOrNull()
            }
            is DragInteraction.Cancel -> {
                interactions.remove(interaction.start)
                interactions.lastOrNull()
            }
            is PressInteraction.Press -> {
                interactions.add(interaction)
                interaction
            }
            is FocusInteraction.Focus -> {
                interactions.add(interaction)
                interaction
            }
            is PressInteraction.Release -> {
                interactions.remove(interaction.press)
                interactions.lastOrNull()
            }
            is FocusInteraction.Unfocus -> {
                interactions.remove(interaction.focus)
                interactions.lastOrNull()
            }
            else -> {
                /* Ignore other Interaction types */
                return
            }
        }

        // Only a change of top interaction starts an animation, and a repeat of the same top does
        // nothing.
        if (currentInteraction != newInteraction) {
            if (newInteraction != null) {
                val currentRippleAlpha = rippleAlpha()
                val targetAlpha = when (newInteraction) {
                    is DragInteraction.Start -> {
                        currentRippleAlpha.draggedAlpha
                    }
                    is FocusInteraction.Focus -> {
                        currentRippleAlpha.focusedAlpha
                    }
                    is PressInteraction.Press -> {
                        currentRippleAlpha.pressedAlpha
                    }
                    else -> 0f
                }
                val incomingAnimationSpec = interactionEnterSpec(newInteraction)
                scope.launch {
                    animatedAlpha.animateTo(targetAlpha, incomingAnimationSpec)
                }
            } else {
                // currentInteraction still holds the old top here, so the exit spec fits the
                // interaction that is ending.
                val outgoingAnimationSpec = interactionExitSpec(currentInteraction)
                scope.launch {
                    animatedAlpha.animateTo(0f, outgoingAnimationSpec)
                }
            }
            // Updating after launching makes the next call compare against this top, and an empty
            // stack leaves it null.
            currentInteraction = newInteraction
        }
    }
}
