/*
 * Sets a test tag computed by EditorModeKeys.keyFor from the given update type. Because the tag
 * depends on type, an instance is built for each type instead of being shared through an INSTANCE.
 */
package inventory.editor

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import app.inventory.ui.EditorModeKeys
import kotlin.jvm.internal.Lambda

internal class UpdateTypeTextSemantics(
  private val type: InventoryUpdateType,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(p0: SemanticsPropertyReceiver) {
    val testTag = p0
    testTag.testTag = EditorModeKeys.keyFor(type)
  }
}
