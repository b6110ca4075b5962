/*
 * Records which pointer began a drag and an optional offset. Equality and hashing cover both
 * fields, the way a data class would, and toString labels the value StartDrag.
 */
package ui.reorder

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

class DragStart(
  val pointerId: PointerId,
  val offset: Offset? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DragStart) return false
    if (pointerId != other.pointerId) return false
    if (offset != other.offset) return false
    return true
  }

  override fun hashCode(): Int {
    var result = pointerId.hashCode()
    // A null offset adds 0 to the hash.
    result = 31 * result + (offset?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "StartDrag(id=$pointerId, offset=$offset)"
  }
}
