/*
 * Springs a dragged item's offset back to zero after a cancelled drag. dragCancelled stores the
 * position, jumps the offset to the release point, suspends while the spring runs, then clears the
 * position. Position is therefore non-null only during the return.
 */
package ui.reorder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class SpringDragCancelledAnimation(private val stiffness: Float = Spring.StiffnessMediumLow) :
  DragCancelledAnimation {

  private val offsetAnimatable = Animatable(Offset.Zero, Offset.VectorConverter)
  /**
   * Held in Compose state, so composables reading position recompose when it changes.
   */
  private val positionState: MutableState<DragPosition?> = mutableStateOf(null)

  override val position: DragPosition?
    get() = positionState.value

  override val offset: Offset
    get() = offsetAnimatable.value

  private fun setPosition(position: DragPosition?) {
    positionState.value = position
  }

  override suspend fun dragCancelled(
    position: DragPosition,
    offset: Offset
  ) {
    setPosition(position)
    // Snapping first makes the spring start from the release offset rather than from the previous
    // animated value.
    offsetAnimatable.snapTo(offset)
    offsetAnimatable.animateTo(
      targetValue = Offset.Zero,
      animationSpec = spring(
        stiffness = stiffness,
        visibilityThreshold = Offset.VisibilityThreshold
      )
    )
    setPosition(null)
  }
}
