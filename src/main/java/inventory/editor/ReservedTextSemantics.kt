/*
 * Gives a node a fixed test tag. It holds no state, so INSTANCE lets callers share one object, and
 * tests that find the node depend on this exact string.
 */
package inventory.editor

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import kotlin.jvm.internal.Lambda

internal class ReservedTextSemantics : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(p0: SemanticsPropertyReceiver) {
    val testTag = p0
    testTag.testTag = "Inventory_editor_reserved_text"
  }

  companion object {
    val INSTANCE: ReservedTextSemantics = ReservedTextSemantics()
  }
}
