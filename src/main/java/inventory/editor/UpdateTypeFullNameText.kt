/*
 * Renders the fullName of one update type, fixed at construction, as a Material text, wrapped in
 * the usual skip check and optional tracing.
 */
package inventory.editor

import androidx.compose.runtime.call
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.model.data.inventory.InventoryUpdateType
import com.linecorp.renvizo.feature.inventory.model.fullName
import kotlin.jvm.internal.Lambda

internal class UpdateTypeFullNameText(
  private val type: InventoryUpdateType,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p0: Composer, p1: Int) {
    val composer = p0
    val changed = p1
    // When changed masked with 11 is 2 and the composer can skip, the text is not redrawn. Since
    // type never changes after construction, the label stays the same.
    if (((changed and 11) == 2) && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    if (isTraceInProgress()) {
      traceEventStart(-918870686, changed, -1, "com.linecorp.renvizo.feature.inventory.presentation.screen.editor.InventoryEditorBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditorBottomSheet.kt:568)")
    }
    composer.call {
      androidx.compose.material3.Text(
        text = type.fullName,
      )
    }
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
